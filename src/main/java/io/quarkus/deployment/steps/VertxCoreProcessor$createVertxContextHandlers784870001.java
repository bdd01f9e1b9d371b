/*
 * Obtains the execution-context handler from a VertxCoreRecorder at startup and stores it in the
 * StartupContext under "proxykey56", where later tasks read it by that key; nothing is read from
 * the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers784870001 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        VertxCoreRecorder recorder;
        Object runtimevalue;
        recorder = new VertxCoreRecorder();
        runtimevalue = recorder.executionContextHandler();
        startupContext.putValue("proxykey56",runtimevalue);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
