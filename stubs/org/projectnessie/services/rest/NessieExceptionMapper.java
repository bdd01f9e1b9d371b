// Plain stand-in for the application's NessieExceptionMapper, which is not part of this code.
package org.projectnessie.services.rest;

import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

@Provider
public class NessieExceptionMapper implements ExceptionMapper<StoreException> {

    @Override
    public Response toResponse(StoreException e) {
        return ErrorResponse.of(e.status(), e.getMessage());
    }
}
