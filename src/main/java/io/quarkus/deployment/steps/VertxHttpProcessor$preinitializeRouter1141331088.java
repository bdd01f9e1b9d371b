/*
 * Creates the main router with initializeRouter and stores it under "proxykey114", then reads it
 * back to build a Mutiny router stored under "proxykey115". The route and finalize steps read
 * "proxykey114", and the finalize step also reads "proxykey115", so this step has to run before
 * them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {

        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, new RuntimeValue(httpConfiguration));
        Supplier vertx = (Supplier) context.getValue("proxykey98");
        context.putValue("proxykey114", recorder.initializeRouter(vertx));
        // Read back from the context instead of reusing the return value, so createMutinyRouter
        // gets exactly what is stored under the key.
        Object mainRouter = context.getValue("proxykey114");
        context.putValue("proxykey115", recorder.createMutinyRouter((RuntimeValue) mainRouter));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
