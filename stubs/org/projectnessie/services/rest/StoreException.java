// Part of the plain REST stand-ins: the store's not-found and conflict errors, not classes of the application.
package org.projectnessie.services.rest;

import javax.ws.rs.core.Response.Status;

public abstract class StoreException extends RuntimeException {

    protected StoreException(String message) {
        super(message);
    }

    public abstract Status status();

    public static class NotFound extends StoreException {
        public NotFound(String message) {
            super(message);
        }

        @Override
        public Status status() {
            return Status.NOT_FOUND;
        }
    }

    public static class Conflict extends StoreException {
        public Conflict(String message) {
            super(message);
        }

        @Override
        public Status status() {
            return Status.CONFLICT;
        }
    }
}
