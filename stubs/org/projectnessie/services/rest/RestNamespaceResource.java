// Plain stand-in for the application's RestNamespaceResource, which is not part of this code.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.databind.JsonNode;
import org.jboss.resteasy.annotations.GZIP;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.MediaType;

@GZIP
@Path("v1/namespaces/{namespace}")
@Produces(MediaType.APPLICATION_JSON)
public class RestNamespaceResource {

    @PUT
    public JsonNode createNamespace(@PathParam("namespace") Namespace namespace,
            @QueryParam("branch") String branch) {
        return InMemoryStore.get().createNamespace(branch, namespace);
    }
}
