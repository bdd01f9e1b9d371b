// Plain stand-in for the application's ConstraintViolationExceptionMapper, which is not part of this code.
package org.projectnessie.services.rest;

import javax.validation.ConstraintViolationException;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class ConstraintViolationExceptionMapper implements ExceptionMapper<ConstraintViolationException> {

    @Override
    public Response toResponse(ConstraintViolationException e) {
        return ErrorResponse.of(Response.Status.BAD_REQUEST, e.getMessage());
    }
}
