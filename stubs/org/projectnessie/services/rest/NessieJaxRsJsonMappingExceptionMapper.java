// Plain stand-in for the application's NessieJaxRsJsonMappingExceptionMapper, which is not part of this code.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.databind.JsonMappingException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class NessieJaxRsJsonMappingExceptionMapper implements ExceptionMapper<JsonMappingException> {

    @Override
    public Response toResponse(JsonMappingException e) {
        return ErrorResponse.of(Response.Status.BAD_REQUEST, e.getOriginalMessage());
    }
}
