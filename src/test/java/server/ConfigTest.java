/*
 * Checks how the generated configuration roots are filled and exposed at runtime. Fields of
 * Config's static roots must hold values from the system properties that TestServer sets, and
 * their defaults must be readable through the MicroProfile Config API. Each root must be the very
 * object the container hands out as a bean. A second test drives the request context by hand to
 * show that a request-scoped bean keeps its state per activation only.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import javax.enterprise.context.ContextNotActiveException;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ManagedContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

class ConfigTest {

    @BeforeAll
    static void start() throws Exception {
        TestServer.start();
    }

    @Test
    void rootsAreFilledFromTheConfiguration() {
        // a group under its parent's name, a setting beside a group of the same name, an expression default
        assertEquals(Optional.of("http://localhost:8180/realms/server"), Config.OidcConfig.defaultTenant.authServerUrl);
        assertTrue(Config.HttpConfiguration_2.corsEnabled);
        assertEquals(Optional.of(List.of("http://allowed.test")), Config.HttpConfiguration_2.cors.origins);
        // The uploads directory default is an expression over java.io.tmpdir, so the expected
        // value is built the same way instead of being written out.
        assertEquals(System.getProperty("java.io.tmpdir") + "/uploads", Config.HttpConfiguration_2.body.uploadsDirectory);
        assertEquals(8080, Config.HttpConfiguration_2.port);
        // a name with two capitals in a row
        assertEquals(Optional.of(false), Config.HttpConfiguration_2.proxy.allowXForwarded);
        // the roots' defaults can be read by name
        assertFalse(ConfigProvider.getConfig().getValue("quarkus.http.proxy.enable-forwarded-prefix", Boolean.class));
    }

    @Test
    void rootsAreBeansAndRequestScopedBeansFollowTheActiveRequest() {
        // assertSame rather than assertEquals, because the bean must be the same instance as the
        // static root field.
        assertSame(Config.HttpConfiguration_2, Arc.container().instance(HttpConfiguration.class).get());
        CurrentVertxRequest current = Arc.container().instance(CurrentVertxRequest.class).get();
        // Before any activation the request context is inactive, so a call through the bean throws
        // instead of returning a value.
        assertThrows(ContextNotActiveException.class, current::getCurrent);
        ManagedContext request = Arc.container().requestContext();
        request.activate();
        try {
            current.setOtherHttpContextObject("first");
            assertEquals("first", current.getOtherHttpContextObject());
        } finally {
            request.terminate();
        }
        // A fresh activation starts an empty context, so the value set in the first one must be
        // gone. Each terminate sits in finally so that a failed assertion cannot leave the context
        // active for later tests.
        request.activate();
        try {
            assertEquals(null, current.getOtherHttpContextObject());
        } finally {
            request.terminate();
        }
    }
}
