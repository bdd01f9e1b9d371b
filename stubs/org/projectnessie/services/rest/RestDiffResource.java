// Plain stand-in for the application's RestDiffResource, which is not part of this code.
package org.projectnessie.services.rest;

import java.util.List;
import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@GZIP
@Path("v1/diff/{from}/{to}")
@Produces(MediaType.APPLICATION_JSON)
public class RestDiffResource {

    @GET
    public Map<String, List<String>> getDiff(@PathParam("from") String from, @PathParam("to") String to) {
        return Map.of("keys", InMemoryStore.get().diff(from, to));
    }
}
