/*
 * Creates the OpenTelemetry tracer provider at startup. A TracerRecorder receives three fixed name
 * and version strings together with the shutdown context, and the resulting object is stored in
 * the StartupContext under "proxykey416".
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class TracerProcessor$createTracerProvider1787077397 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("TracerProcessor.createTracerProvider");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        TracerRecorder recorder;
        Object runtimevalue;
        recorder = new TracerRecorder();
        // The shutdown context is cast from its fixed key, so a value of another type stored there
        // would throw ClassCastException.
        runtimevalue = recorder.createTracerProvider("2.15.1.Final","Nessie","0.46.2",(ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext"));
        startupContext.putValue("proxykey416",runtimevalue);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
