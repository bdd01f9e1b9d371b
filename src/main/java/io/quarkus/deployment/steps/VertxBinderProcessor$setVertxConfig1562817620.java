package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.binder.vertx.VertxMeterBinderRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxBinderProcessor$setVertxConfig1562817620 implements StartupTask {

    public VertxBinderProcessor$setVertxConfig1562817620() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxBinderProcessor.setVertxConfig");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Hands the HttpBinderConfiguration bean (from proxykey393) to the Vert.x metrics adapter,
        // so it runs after SyntheticBeansProcessor.initRuntime and before the socket opens.
        (new VertxMeterBinderRecorder()).configureBinderAdapter();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
