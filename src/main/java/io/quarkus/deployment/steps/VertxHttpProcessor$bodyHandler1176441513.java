/*
 * Startup task that builds a VertxHttpRecorder from the HTTP build-time configuration and
 * Config.HttpConfiguration_2, wrapped in a RuntimeValue, asks it for a body handler, and stores
 * that handler in the StartupContext under "proxykey113".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {

        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, new RuntimeValue(httpConfiguration));
        // Whatever createBodyHandler returns is stored as is, and other steps can reach it only
        // through this exact key string.
        context.putValue("proxykey113", recorder.createBodyHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
