// Plain stand-in for the application's RestV2ConfigResource, which is not part of this code.
package org.projectnessie.services.rest;

import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@GZIP
@Path("v2/config")
@Produces(MediaType.APPLICATION_JSON)
public class RestV2ConfigResource {

    @GET
    public Map<String, String> getConfig() {
        return Map.of("defaultBranch", InMemoryStore.get().defaultBranch());
    }
}
