// Part of the plain REST stand-ins: a dot-separated content key, not a class of the application.
package org.projectnessie.services.rest;

import java.util.List;

public record ContentKey(List<String> elements) {

    public static ContentKey parse(String value) {
        return new ContentKey(elements(value));
    }

    static List<String> elements(String value) {
        List<String> elements = List.of(value.split("\\.", -1));
        for (String element : elements) {
            if (element.isBlank() || element.chars().anyMatch(Character::isISOControl)) {
                throw new IllegalArgumentException("empty or malformed element");
            }
        }
        return elements;
    }

    @Override
    public String toString() {
        return String.join(".", elements);
    }
}
