/*
 * Builds the HTTP metrics setup from the Micrometer configuration and stores it in the startup
 * context under proxykey69. Each binder flag is checkBinderEnabledWithDefault applied to that
 * binder's own setting. The server, client and Vert.x metric roots are passed as Config.readConfig
 * filled them, so this step must run after that call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HttpBinderProcessor$enableHttpBinders1290412011 implements StartupTask {

    public HttpBinderProcessor$enableHttpBinders1290412011() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpBinderProcessor.enableHttpBinders");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        MicrometerConfig config = Config.MicrometerConfig;
        context.putValue("proxykey69", (new MicrometerRecorder()).configureHttpMetrics(
                config.checkBinderEnabledWithDefault(config.binder.httpServer),
                config.checkBinderEnabledWithDefault(config.binder.httpClient),
                Config.HttpServerConfig, Config.HttpClientConfig, Config.VertxConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
