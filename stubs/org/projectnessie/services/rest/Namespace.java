// Part of the plain REST stand-ins: a dot-separated namespace, not a class of the application.
package org.projectnessie.services.rest;

import java.util.List;

public record Namespace(List<String> elements) {

    public static Namespace parse(String value) {
        return new Namespace(ContentKey.elements(value));
    }

    @Override
    public String toString() {
        return String.join(".", elements);
    }
}
