// Plain stand-in for the application's ValidationExceptionMapper, which is not part of this code.
package org.projectnessie.services.rest;

import javax.annotation.Priority;
import javax.validation.ValidationException;
import javax.ws.rs.Priorities;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
@Priority(Priorities.USER - 1)
public class ValidationExceptionMapper implements ExceptionMapper<ValidationException> {

    @Override
    public Response toResponse(ValidationException e) {
        return ErrorResponse.of(Response.Status.BAD_REQUEST, e.getMessage());
    }
}
