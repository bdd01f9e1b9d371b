/*
 * Creates the Vert.x instance at startup and publishes it together with two event-loop suppliers.
 * deploy_0 collects two customizers from the StartupContext and reads the Vert.x configuration, a
 * NORMAL launch mode, the shutdown context and an ExecutorService. It passes all of these to
 * configureVertx and stores the result under "proxykey98". The main and boss suppliers go under
 * "proxykey99" and "proxykey100", which are the keys SyntheticBeansProcessor$initRuntime reads.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build1776260624 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder recorder;
        VertxConfiguration configuration;
        List customizers;
        LaunchMode launchMode;
        ShutdownContext shutdowncontext;
        Object runtimevalue;
        Object supplier;
        Object supplier0;
        Object customizer0;
        Object customizer1;
        ExecutorService executorservice;
        recorder = new VertxCoreRecorder();
        configuration = Config.VertxConfiguration;
        // Customizers are passed in the order read: "proxykey65" first, then "proxykey67".
        customizers = new ArrayList<>(2);
        customizer0 = startupContext.getValue("proxykey65");
        customizers.add(customizer0);
        customizer1 = startupContext.getValue("proxykey67");
        customizers.add(customizer1);
        // LaunchMode.valueOf throws IllegalArgumentException for any name that is not one of the
        // enum's constants.
        launchMode = LaunchMode.valueOf("NORMAL");
        shutdowncontext = (ShutdownContext) startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The cast requires "proxykey84" to hold an ExecutorService or null; any other type throws
        // ClassCastException.
        executorservice = (ExecutorService) startupContext.getValue("proxykey84");
        runtimevalue = recorder.configureVertx(configuration,launchMode,shutdowncontext,customizers,executorservice);
        startupContext.putValue("proxykey98",runtimevalue);
        // Both suppliers are obtained only after configureVertx has returned.
        supplier = recorder.mainSupplier();
        startupContext.putValue("proxykey99",supplier);
        supplier0 = recorder.bossSupplier();
        startupContext.putValue("proxykey100",supplier0);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
