/*
 * Creates the OpenAPI request handler and stores it under proxykey425. The recorder wraps the HTTP
 * runtime configuration in a RuntimeValue, and the handler is made from the OpenAPI runtime root.
 * Config.readConfig must already have filled both roots.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeOpenApiProcessor$handler1827734290 implements StartupTask {

    public SmallRyeOpenApiProcessor$handler1827734290() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handler");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The handler of the four /q/openapi routes is read from proxykey425.
        context.putValue("proxykey425", (new OpenApiRecorder(new RuntimeValue(Config.HttpConfiguration_2)))
                .handler(Config.OpenApiRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
