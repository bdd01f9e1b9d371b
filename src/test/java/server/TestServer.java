/*
 * Starts the local MongoDB, DynamoDB and OpenID Connect servers, then the application on a daemon
 * thread, once per JVM, and sends HTTP requests to it on port 8080. send and get call start first,
 * so any test may use them without setup. Tests that use CLIENT or mongo directly call start
 * themselves. The system properties are set before the main class runs so that the configuration
 * it reads sees them.
 */
package server;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import de.bwaldvogel.mongo.MongoServer;
import io.quarkus.runner.GeneratedMain;
import io.quarkus.runtime.Application;
import standin.DynamoDb;
import standin.Mongo;
import standin.OidcProvider;

/**
 * Starts the stand-ins and the server once for all tests, the server as its main class does, and
 * sends requests to it.
 */
final class TestServer {

    /**
     * One client is shared by every request here and by tests that build their own requests.
     */
    static final HttpClient CLIENT = HttpClient.newHttpClient();
    /**
     * Not final, because a test that stops MongoDB stores its new server here.
     */
    static MongoServer mongo;
    private static boolean started;

    /**
     * synchronized so that parallel callers cannot start the servers twice; once the flag is set,
     * later calls return at once.
     */
    static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        // CORS on, one origin allowed
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://allowed.test");
        // settings whose names the configuration class must derive
        System.setProperty("quarkus.http.proxy.allow-x-forwarded", "false");
        System.setProperty("quarkus.micrometer.export.prometheus.descriptions", "false");
        mongo = Mongo.start(27017);
        DynamoDb.start(8000);
        OidcProvider.start(8180);
        // GeneratedMain.main runs until the application stops, so it gets its own thread. As a
        // daemon, that thread does not keep the JVM alive when the tests end.
        Thread main = new Thread(() -> GeneratedMain.main());
        main.setDaemon(true);
        main.start();
        // Polls every 100 ms for at most 600 rounds (about one minute) until the current
        // application reports it has started. If it never does, the loop just ends and started is
        // still set, so the tests then fail on their requests.
        for (int i = 0; i < 600 && !(Application.currentApplication() != null && Application.currentApplication().isStarted()); i++) {
            Thread.sleep(100);
        }
        started = true;
    }

    static HttpResponse<String> send(String method, String path, String body, String... headers) throws Exception {
        start();
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:8080" + path))
                .timeout(Duration.ofSeconds(30))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        // headers takes name and value strings in turn, so callers pass an even count; with none,
        // the call is skipped.
        if (headers.length > 0) {
            request.headers(headers);
        }
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    static HttpResponse<String> get(String path, String... headers) throws Exception {
        return send("GET", path, null, headers);
    }
}
