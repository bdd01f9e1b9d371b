// A small working replacement for an OIDC sign-in service (realm /realms/server), for local runs and tests.
package standin;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import org.jose4j.jwk.JsonWebKey;
import org.jose4j.jwk.JsonWebKeySet;
import org.jose4j.jwk.RsaJsonWebKey;
import org.jose4j.jwk.RsaJwkGenerator;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.jose4j.lang.JoseException;

/**
 * Answers discovery, key set and token requests for one realm on the loopback address. It makes a
 * fresh RSA key on each start, so a token signed before a restart no longer verifies.
 */
public final class OidcProvider {
    public static final String REALM = "/realms/server";
    private static final String CLIENT = "server";
    private static final ObjectMapper JSON = new ObjectMapper();

    private final RsaJsonWebKey key;
    private final HttpServer server;

    private OidcProvider(HttpServer server) throws JoseException {
        this.server = server;
        key = RsaJwkGenerator.generateJwk(2048);
        key.setKeyId("k1");
        key.setAlgorithm(AlgorithmIdentifiers.RSA_USING_SHA256);
        key.setUse("sig");
    }

    public static HttpServer start(int port) throws IOException, JoseException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        OidcProvider provider = new OidcProvider(server);
        server.createContext(REALM, provider::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8180);
        System.out.println("OIDC stand-in, issuer http://localhost:" + server.getAddress().getPort() + REALM);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String issuer = "http://localhost:" + server.getAddress().getPort() + REALM;
        String path = exchange.getRequestURI().getPath().substring(REALM.length());
        String method = exchange.getRequestMethod();
        try {
            if (method.equals("GET") && path.equals("/.well-known/openid-configuration")) {
                // The metadata has no authorization_endpoint, which OpenID discovery requires of a
                // full provider.
                ObjectNode meta = JSON.createObjectNode()
                        .put("issuer", issuer)
                        .put("jwks_uri", issuer + "/protocol/openid-connect/certs")
                        .put("token_endpoint", issuer + "/protocol/openid-connect/token");
                meta.putArray("grant_types_supported").add("password");
                meta.putArray("response_types_supported").add("token");
                meta.putArray("subject_types_supported").add("public");
                meta.putArray("id_token_signing_alg_values_supported").add("RS256");
                meta.putArray("token_endpoint_auth_methods_supported").add("client_secret_basic").add("client_secret_post");
                send(exchange, 200, JSON.writeValueAsString(meta));
            } else if (method.equals("GET") && path.equals("/protocol/openid-connect/certs")) {
                send(exchange, 200, new JsonWebKeySet(key).toJson(JsonWebKey.OutputControlLevel.PUBLIC_ONLY));
            } else if (method.equals("POST") && path.equals("/protocol/openid-connect/token")) {
                token(exchange, issuer);
            } else {
                send(exchange, 404, "{\"error\":\"not_found\"}");
            }
        } catch (JoseException e) {
            send(exchange, 500, JSON.createObjectNode().put("error", "server_error").put("error_description", e.getMessage()).toString());
        } catch (IllegalArgumentException e) {
            // a form field that does not decode, or an expires_in that is no whole number
            send(exchange, 400, JSON.createObjectNode().put("error", "invalid_request").put("error_description", e.getMessage()).toString());
        }
    }

    private void token(HttpExchange exchange, String issuer) throws IOException, JoseException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        // Only the password grant is served, and neither the password nor any client credentials
        // are checked. Any non-blank username gets a signed token, unlike a real provider.
        String grant = form.getOrDefault("grant_type", "");
        if (!grant.equals("password")) {
            send(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
            return;
        }
        String user = form.get("username");
        if (user == null || user.isBlank()) {
            send(exchange, 400, "{\"error\":\"invalid_request\",\"error_description\":\"username is required\"}");
            return;
        }

        JwtClaims claims = new JwtClaims();
        claims.setIssuer(issuer);
        claims.setSubject(user);
        claims.setClaim("preferred_username", user);
        claims.setAudience(CLIENT);
        claims.setClaim("azp", CLIENT);
        claims.setIssuedAtToNow();
        // the token's lifetime in seconds (form field expires_in, 300 by default; negative gives an expired token)
        long lifetime = Long.parseLong(form.getOrDefault("expires_in", "300"));
        claims.setExpirationTime(NumericDate.fromSeconds(NumericDate.now().getValue() + lifetime));
        claims.setGeneratedJwtId();

        JsonWebSignature jws = new JsonWebSignature();
        jws.setPayload(claims.toJson());
        jws.setKey(key.getPrivateKey());
        jws.setKeyIdHeaderValue(key.getKeyId());
        jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.RSA_USING_SHA256);
        jws.setHeader("typ", "JWT");
        ObjectNode answer = JSON.createObjectNode()
                .put("access_token", jws.getCompactSerialization())
                .put("token_type", "Bearer")
                .put("expires_in", lifetime);
        send(exchange, 200, answer.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
