/*
 * Makes two requests, then reads the Prometheus scrape text. It checks that both requests were
 * counted by URI, that MongoDB pool gauges appear with empty HELP lines, and that asking for JSON
 * is refused with 406.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MetricsTest {

    @Test
    void prometheusTextCountsRequestsAndPoolMetersAndRefusesJson() throws Exception {
        // These calls come first so that their request counters exist before the scrape.
        TestServer.get("/api/v1/config");
        TestServer.get("/q/health/live");
        HttpResponse<String> metrics = TestServer.get("/q/metrics");
        assertEquals(200, metrics.statusCode());
        assertTrue(metrics.headers().firstValue("Content-Type").orElseThrow().startsWith("text/plain"));
        String body = metrics.body();
        assertTrue(body.contains("http_server_requests_seconds_count{method=\"GET\",outcome=\"SUCCESS\",status=\"200\",uri=\"/api/v1/config\",}"), body);
        assertTrue(body.contains("uri=\"/q/health/live\""), body);
        assertTrue(body.contains("# TYPE mongodb_driver_pool_size gauge"), body);
        // the export settings of TestServer: no descriptions
        assertTrue(Pattern.compile("(?m)^# HELP mongodb_driver_pool_size\\s*$").matcher(body).find(), body);
        assertEquals(406, TestServer.get("/q/metrics", "Accept", "application/json").statusCode());
    }
}
