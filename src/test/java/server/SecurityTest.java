/*
 * Checks three security parts of the running server. Bearer tokens issued by the OpenID Connect
 * server on port 8180 are accepted, while forged or expired ones get 401. CORS preflights are
 * answered only for the configured origin. The security check storage maps each built-in
 * interceptor's constructor and intercept method to the matching check. token fetches an access
 * token with a password grant and reads access_token from the JSON answer.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.AuthenticatedCheck;
import io.quarkus.security.runtime.interceptor.check.DenyAllCheck;
import io.quarkus.security.runtime.interceptor.check.PermitAllCheck;
import io.quarkus.security.runtime.interceptor.check.RolesAllowedCheck;
import io.quarkus.security.spi.runtime.MethodDescription;

class SecurityTest {

    /**
     * token starts the servers itself because it sends through CLIENT directly. The form is sent
     * as given, so callers pass it already URL-encoded.
     */
    private static String token(String form) throws Exception {
        TestServer.start();
        HttpResponse<String> response = TestServer.CLIENT.send(java.net.http.HttpRequest
                .newBuilder(java.net.URI.create("http://localhost:8180/realms/server/protocol/openid-connect/token"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofString());
        return new ObjectMapper().readTree(response.body()).get("access_token").asText();
    }

    @Test
    void bearerTokensOfTheProviderAuthenticateAndOthersAreRefused() throws Exception {
        // An anonymous request succeeds, so the 401s below come from rejecting the token itself,
        // not from requiring one.
        assertEquals(200, TestServer.get("/api/v2/config").statusCode());
        String valid = token("grant_type=password&username=alice");
        assertEquals(200, TestServer.get("/api/v2/config", "Authorization", "Bearer " + valid).statusCode());
        // Everything up to and including the last dot is kept, so the header and claims stay as
        // issued and only the signature segment changes.
        String forged = valid.substring(0, valid.lastIndexOf('.') + 1) + "Zm9yZ2Vk";
        assertEquals(401, TestServer.get("/api/v2/config", "Authorization", "Bearer " + forged).statusCode());
        // Only the lifetime differs from the valid token, so its signature is genuine and a 401
        // can come only from its expiry.
        String expired = token("grant_type=password&username=alice&expires_in=-600");
        assertEquals(401, TestServer.get("/api/v2/config", "Authorization", "Bearer " + expired).statusCode());
    }

    @Test
    void corsAnswersAnAllowedOriginOnly() throws Exception {
        // The preflight asks whether POST is allowed from the origin that TestServer sets in
        // quarkus.http.cors.origins.
        HttpResponse<String> allowed = TestServer.send("OPTIONS", "/api/v2/trees", null, "Origin", "http://allowed.test",
                "Access-Control-Request-Method", "POST");
        assertEquals("http://allowed.test", allowed.headers().firstValue("Access-Control-Allow-Origin").orElseThrow());
        assertEquals("POST", allowed.headers().firstValue("Access-Control-Allow-Methods").orElseThrow());
        HttpResponse<String> other = TestServer.send("OPTIONS", "/api/v2/trees", null, "Origin", "http://other.test",
                "Access-Control-Request-Method", "POST");
        // Any other origin gets 403 and no allow-origin header at all.
        assertEquals(403, other.statusCode());
        assertTrue(other.headers().firstValue("Access-Control-Allow-Origin").isEmpty());
    }

    @Test
    void storageHoldsTheCheckOfEachInterceptorMethod() throws Exception {
        TestServer.start();
        // Each interceptor's simple class name is paired with the check class its methods must
        // carry.
        Map<String, Class<?>> checks = Map.of("RolesAllowedInterceptor", RolesAllowedCheck.class, "PermitAllInterceptor",
                PermitAllCheck.class, "AuthenticatedInterceptor", AuthenticatedCheck.class, "DenyAllInterceptor", DenyAllCheck.class);
        checks.forEach((interceptor, check) -> {
            String name = "io.quarkus.security.runtime.interceptor." + interceptor;
            // Both the no-argument constructor and intercept(InvocationContext) are looked up, so
            // each of the four interceptors needs two entries in the storage. The interceptor name
            // serves as the failure message.
            assertInstanceOf(check, SecurityCheckRecorder.getStorage()
                    .getSecurityCheck(new MethodDescription(name, "<init>", new String[0])), name);
            assertInstanceOf(check, SecurityCheckRecorder.getStorage()
                    .getSecurityCheck(new MethodDescription(name, "intercept", new String[] { "javax.interceptor.InvocationContext" })), name);
        });
    }
}
