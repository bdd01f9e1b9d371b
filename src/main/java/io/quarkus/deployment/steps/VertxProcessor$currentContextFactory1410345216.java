/*
 * Obtains the current-context factory from the Vert.x recorder and stores it under proxykey39. It
 * is a static-init step, and ApplicationImpl lists it ahead of the step that consumes the key,
 * which is the order this value needs.
 */
package io.quarkus.deployment.steps;

import io.quarkus.vertx.runtime.VertxRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$currentContextFactory1410345216 implements StartupTask {

    public VertxProcessor$currentContextFactory1410345216() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // ArcProcessor.generateResources reads the factory from proxykey39.
        context.putValue("proxykey39", (new VertxRecorder()).currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
