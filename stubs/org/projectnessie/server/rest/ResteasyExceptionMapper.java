// Plain stand-in for the application's ResteasyExceptionMapper, which is not part of this code.
package org.projectnessie.server.rest;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;
import org.projectnessie.services.rest.ErrorResponse;

@Provider
public class ResteasyExceptionMapper implements ExceptionMapper<WebApplicationException> {

    @Override
    public Response toResponse(WebApplicationException e) {
        Response response = e.getResponse();
        return ErrorResponse.of(Response.fromResponse(response), response.getStatusInfo(), e.getMessage());
    }
}
