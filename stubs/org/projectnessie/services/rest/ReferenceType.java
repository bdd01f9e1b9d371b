// Part of the plain REST stand-ins: the type of a reference, not a class of the application.
package org.projectnessie.services.rest;

import java.util.Locale;

public enum ReferenceType {
    BRANCH,
    TAG;

    public static ReferenceType parse(String value) {
        return valueOf(value.toUpperCase(Locale.ROOT));
    }
}
