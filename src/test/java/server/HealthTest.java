/*
 * Calls the health endpoints over HTTP and checks their JSON status. It then shows that readiness
 * follows the MongoDB connection: it stops the local MongoDB server and expects 503 with that
 * check DOWN.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

import standin.Mongo;

class HealthTest {

    @Test
    void routesAnswerAndReadinessReportsTheClients() throws Exception {
        for (String path : new String[] { "/q/health", "/q/health/live", "/q/health/started", "/q/health/well",
                "/q/health/group", "/q/health/group/any" }) {
            HttpResponse<String> response = TestServer.get(path);
            assertEquals(200, response.statusCode(), path);
            assertTrue(response.body().contains("\"status\": \"UP\""), path + response.body());
        }
        String ready = TestServer.get("/q/health/ready").body();
        // The expected text includes the newline and indentation of the pretty-printed JSON, so it
        // ties each check's name to the status that follows it.
        assertTrue(ready.contains("\"name\": \"Database connections health check\",\n            \"status\": \"UP\""), ready);
        assertTrue(ready.contains("\"name\": \"MongoDB connection health check\",\n            \"status\": \"UP\""), ready);
    }

    @Test
    void failingCheckAnswers503Down() throws Exception {
        // start is called directly because this test touches TestServer.mongo before any request
        // would have started the servers.
        TestServer.start();
        TestServer.mongo.shutdownNow();
        try {
            HttpResponse<String> ready = TestServer.get("/q/health/ready");
            assertEquals(503, ready.statusCode());
            assertTrue(ready.body().contains("\"name\": \"MongoDB connection health check\",\n            \"status\": \"DOWN\""));
        } finally {
            // A new server on the same port takes the place of the stopped one, even when an
            // assertion fails, so later tests still reach MongoDB.
            TestServer.mongo = Mongo.start(27017);
        }
    }
}
