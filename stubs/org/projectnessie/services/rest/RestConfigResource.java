// Plain stand-in for the application's RestConfigResource, which is not part of this code.
package org.projectnessie.services.rest;

import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@GZIP
@Path("v1/config")
@Produces(MediaType.APPLICATION_JSON)
public class RestConfigResource {

    @GET
    public Map<String, String> getConfig() {
        return Map.of("defaultBranch", InMemoryStore.get().defaultBranch());
    }
}
