/*
 * Builds the CORS handler from the HTTP runtime configuration and stores it under proxykey46. It
 * only prepares the handler; installing it on the router is left to the finalizeRouter step, which
 * ApplicationImpl runs near the end of runtime init.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$cors1733165521 implements StartupTask {

    public VertxHttpProcessor$cors1733165521() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The priority-300 filter of finalizeRouter.
        context.putValue("proxykey46", (new CORSRecorder(Config.HttpConfiguration_2)).corsHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
