/*
 * Configures Vert.x through a VertxRecorder and then forces it to start. The Vert.x supplier comes
 * from "proxykey98" and the ShutdownContext from its class-name key. No message consumers or
 * codecs are configured, because both maps are empty.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxRecorder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class VertxProcessor$build609260703 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {

        VertxRecorder recorder = new VertxRecorder();
        Map messageConsumerConfigurations = new HashMap();
        Map codecByClass = new HashMap();
        // The same supplier object is given to both configureVertx and forceStart.
        Supplier vertx = (Supplier) context.getValue("proxykey98");
        // The launch mode is fixed to NORMAL; LaunchMode.valueOf throws IllegalArgumentException
        // for any name the enum lacks.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureVertx(vertx, messageConsumerConfigurations, launchMode, shutdownContext, codecByClass);
        // The forced start follows configureVertx, and its result is stored under "proxykey376".
        context.putValue("proxykey376", recorder.forceStart(vertx));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
