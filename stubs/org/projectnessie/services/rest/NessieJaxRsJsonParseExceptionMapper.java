// Plain stand-in for the application's NessieJaxRsJsonParseExceptionMapper, which is not part of this code.
package org.projectnessie.services.rest;

import com.fasterxml.jackson.core.JsonParseException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class NessieJaxRsJsonParseExceptionMapper implements ExceptionMapper<JsonParseException> {

    @Override
    public Response toResponse(JsonParseException e) {
        return ErrorResponse.of(Response.Status.BAD_REQUEST, e.getOriginalMessage());
    }
}
