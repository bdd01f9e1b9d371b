// Plain stand-in for the application's RestContentResource, which is not part of this code.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.databind.JsonNode;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;
import org.projectnessie.services.rest.InMemoryStore.Reference;

@GZIP
@Path("v1/contents/{key}")
@Produces(MediaType.APPLICATION_JSON)
public class RestContentResource {

    @GET
    public JsonNode getContent(@PathParam("key") ContentKey key, @QueryParam("ref") String ref) {
        return InMemoryStore.get().content(ref, key);
    }

    /**
     * Writes the value straight into the branch with no commit or expected hash, unlike Nessie,
     * where content changes only through commits.
     */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public Reference putContent(@PathParam("key") ContentKey key, @QueryParam("branch") String branch,
            JsonNode value) {
        if (value == null) {
            throw new BadRequestException("A JSON body is required");
        }
        return InMemoryStore.get().put(branch, key, value);
    }
}
