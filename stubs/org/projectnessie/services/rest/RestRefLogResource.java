// Plain stand-in for the application's RestRefLogResource, which is not part of this code.
package org.projectnessie.services.rest;

import java.time.Instant;
import java.util.List;
import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import org.projectnessie.services.rest.InMemoryStore.RefLogEntry;

@GZIP
@Path("v1/reflog")
@Produces(MediaType.APPLICATION_JSON)
public class RestRefLogResource {

    @GET
    public Map<String, List<RefLogEntry>> getRefLog(@QueryParam("since") Instant since) {
        return Map.of("entries", InMemoryStore.get().refLog(since));
    }
}
