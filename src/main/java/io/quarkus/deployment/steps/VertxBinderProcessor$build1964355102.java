/*
 * Asks the Micrometer Vert.x binder recorder for the Vert.x metrics options customizer and stores
 * the result under proxykey67; the step reads no configuration and no context values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$build1964355102 implements StartupTask {

    public VertxBinderProcessor$build1964355102() {
    }

    public void deploy(StartupContext context) {
        // The name set here is what ApplicationImpl.deploy reports if the call below fails.
        context.setCurrentBuildStepName("VertxBinderProcessor.build");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The customizer is read by VertxCoreProcessor.build from proxykey67.
        context.putValue("proxykey67", (new VertxMeterBinderRecorder()).setVertxMetricsOptions());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
