/*
 * Computes the number of Vert.x event loop threads from the Vert.x configuration root and stores
 * the result under proxykey53 for later runtime-init steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxCoreProcessor$eventLoopCount1376447123 implements StartupTask {

    public VertxCoreProcessor$eventLoopCount1376447123() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Config.VertxConfiguration must already be filled, which Config.readConfig does before
        // any step runs.
        context.putValue("proxykey53", (new VertxCoreRecorder()).calculateEventLoopThreads(Config.VertxConfiguration));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
