/*
 * Startup task that builds an OpenTelemetry configuration from fixed values and creates the
 * OpenTelemetry instance from it and the value under proxykey416. It stores that instance under
 * proxykey420 and then creates the context storage eagerly. The configuration turns on
 * OpenTelemetry and tracing and uses the tracecontext and baggage propagators, in that order.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder;
import io.quarkus.opentelemetry.runtime.config.OpenTelemetryConfig;
import io.quarkus.opentelemetry.runtime.config.TracerConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Optional;

public class OpenTelemetryProcessor$createOpenTelemetry2118579902 implements StartupTask {

    public OpenTelemetryProcessor$createOpenTelemetry2118579902() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.createOpenTelemetry");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        OpenTelemetryRecorder recorder = new OpenTelemetryRecorder();
        OpenTelemetryConfig config = new OpenTelemetryConfig();
        config.enabled = true;
        ArrayList propagators = new ArrayList(2);
        propagators.add("tracecontext");
        propagators.add("baggage");
        config.propagators = propagators;
        TracerConfig tracerConfig = new TracerConfig();
        // Optional.ofNullable(true) always holds Boolean.TRUE, because the autoboxed literal is
        // never null.
        tracerConfig.enabled = Optional.ofNullable(true);
        // The exporter config keeps its default field values, since nothing is assigned to it
        // here.
        tracerConfig.exporter = new TracerConfig.SpanExporterConfig();
        config.tracer = tracerConfig;
        context.putValue("proxykey420", recorder.createOpenTelemetry(
                (RuntimeValue) context.getValue("proxykey416"), config));
        recorder.eagerlyCreateContextStorage();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
