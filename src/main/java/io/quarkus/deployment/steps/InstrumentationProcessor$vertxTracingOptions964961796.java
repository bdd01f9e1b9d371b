/*
 * Startup task that creates the tracers and stores them under proxykey63. It then reads that value
 * back to produce the production Vert.x tracing options, which it stores under proxykey65.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class InstrumentationProcessor$vertxTracingOptions964961796 implements StartupTask {

    public InstrumentationProcessor$vertxTracingOptions964961796() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        InstrumentationRecorder recorder = new InstrumentationRecorder();
        context.putValue("proxykey63", recorder.createTracers());
        // The read of proxykey63 depends on the put just above, so the two calls must stay in this
        // order.
        context.putValue("proxykey65", recorder.getVertxTracingOptionsProd(
                (RuntimeValue) context.getValue("proxykey63")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
