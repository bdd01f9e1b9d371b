// Part of the plain REST stand-ins: the one JSON error form of all mappers, not a class of the application.
package org.projectnessie.services.rest;

import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

public record ErrorResponse(int status, String reason, String message) {

    public static Response of(Response.StatusType status, String message) {
        return of(Response.status(status), status, message);
    }

    public static Response of(Response.ResponseBuilder builder, Response.StatusType status, String message) {
        ErrorResponse body = new ErrorResponse(status.getStatusCode(), status.getReasonPhrase(), message);
        return builder.type(MediaType.APPLICATION_JSON_TYPE).entity(body).build();
    }
}
