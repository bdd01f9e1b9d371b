/*
 * Checks which requests produce trace spans. Spans implements ComponentsProvider, so the container
 * can take its SpanExporter bean from getComponents, and every span it exports lands in SPANS.
 * span polls that list for the span whose http.target matches a request. API calls must be sampled
 * and, when given a traceparent header, join the caller's trace under the given parent; health and
 * static paths must produce no span.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

import org.junit.jupiter.api.Test;

import io.opentelemetry.api.common.AttributeKey;
import io.opentelemetry.sdk.common.CompletableResultCode;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SpanExporter;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.setup.RegisteredBean;

class TracingTest {

    /**
     * A copy-on-write list, because spans are added on export threads while the test thread
     * iterates over it.
     */
    static final List<SpanData> SPANS = new CopyOnWriteArrayList<>();

    /** Registers a span exporter bean that keeps the exported spans. */
    public static class Spans implements ComponentsProvider, SpanExporter {

        @Override
        public Components getComponents() {
            // The one bean is a singleton of type SpanExporter supplied by this very object, with
            // the Default and Any qualifiers; every other part of Components is left empty.
            return new Components(List.of(RegisteredBean.supplied(SpanExporter.class, Singleton.class, () -> this)), List.of(),
                    List.of(), Map.of(), List::of, Map.of(), Set.of(Default.class.getName(), Any.class.getName()));
        }

        @Override
        public CompletableResultCode export(Collection<SpanData> spans) {
            SPANS.addAll(spans);
            return CompletableResultCode.ofSuccess();
        }

        @Override
        public CompletableResultCode flush() {
            return CompletableResultCode.ofSuccess();
        }

        @Override
        public CompletableResultCode shutdown() {
            return CompletableResultCode.ofSuccess();
        }
    }

    /**
     * Polls up to 50 times, 20 ms apart (about one second), since spans are exported after the
     * response. It returns null when no matching span arrives, which the last assertions rely on
     * for paths that must not be traced.
     */
    private static SpanData span(String target) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (SpanData span : SPANS) {
                if (target.equals(span.getAttributes().get(AttributeKey.stringKey("http.target")))) {
                    return span;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    void apiRequestsAreSampledWithTheirParentAndFrameworkAndStaticPathsAreLeftOut() throws Exception {
        // Each request gets its own query string so that its span can be told apart by
        // http.target.
        TestServer.get("/api/v1/config?traced");
        assertTrue(span("/api/v1/config?traced").getSpanContext().isSampled());
        String trace = "0af7651916cd43dd8448eb211c80319c";
        // A W3C traceparent header with version, trace id, parent span id and flags, so the new
        // span must carry this trace id and this parent.
        TestServer.get("/api/v2/config?child", "traceparent", "00-" + trace + "-b7ad6b7169203331-01");
        SpanData child = span("/api/v2/config?child");
        assertEquals(trace, child.getTraceId());
        assertEquals("b7ad6b7169203331", child.getParentSpanId());
        TestServer.get("/q/health");
        TestServer.get("/index.html");
        // Absence is checked only after the full wait in span, so a late export would still be
        // seen.
        assertEquals(null, span("/q/health"));
        assertEquals(null, span("/index.html"));
    }
}
