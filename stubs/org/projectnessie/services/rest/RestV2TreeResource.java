// Plain stand-in for the application's RestV2TreeResource, which is not part of this code.
package org.projectnessie.services.rest;

import java.util.List;
import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.projectnessie.services.rest.InMemoryStore.Reference;
import org.projectnessie.services.rest.RestTreeResource.NewReference;

@GZIP
@Path("v2/trees")
@Produces(MediaType.APPLICATION_JSON)
public class RestV2TreeResource {

    @GET
    public Map<String, List<Reference>> getReferences() {
        return Map.of("references", InMemoryStore.get().references());
    }

    @POST
    @Path("{type}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Reference createReference(@PathParam("type") ReferenceType type, NewReference body) {
        return RestTreeResource.create(type, body);
    }
}
