// Plain stand-in for the application's RestTreeResource, which is not part of this code.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.util.List;
import java.util.Map;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import org.projectnessie.services.rest.InMemoryStore.Reference;

@GZIP
@Path("v1/trees")
@Produces(MediaType.APPLICATION_JSON)
public class RestTreeResource {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public record NewReference(String name, String from) {
    }

    @GET
    public Map<String, List<Reference>> getReferences() {
        return Map.of("references", InMemoryStore.get().references());
    }

    /**
     * Copies the contents of from, or of the default branch when from is null, instead of pointing
     * at a commit as Nessie does.
     */
    @POST
    @Path("{type}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Reference createReference(@PathParam("type") ReferenceType type, NewReference body) {
        if (body == null) {
            throw new BadRequestException("A JSON body is required");
        }
        return InMemoryStore.get().create(type, body.name(), body.from());
    }
}
