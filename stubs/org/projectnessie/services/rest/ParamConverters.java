// Part of the plain REST stand-ins: shared code of the param converter providers, not a class of the application.
package org.projectnessie.services.rest;

import java.util.function.Function;
import javax.ws.rs.BadRequestException;
import javax.ws.rs.ext.ParamConverter;

final class ParamConverters {

    private ParamConverters() {
    }

    @SuppressWarnings("unchecked")
    static <T, V> ParamConverter<T> forType(Class<T> rawType, Class<V> type, Function<String, V> parse) {
        if (rawType != type) {
            return null;
        }
        return (ParamConverter<T>) new ParamConverter<V>() {
            @Override
            public V fromString(String value) {
                try {
                    return parse.apply(value);
                } catch (RuntimeException e) {
                    throw new BadRequestException("Invalid " + type.getSimpleName() + " '" + value + "'", e);
                }
            }

            @Override
            public String toString(V value) {
                return value.toString();
            }
        };
    }
}
