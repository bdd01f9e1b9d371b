/*
 * Creates the main executor from the thread pool configuration and stores it under proxykey84. Its
 * other inputs are the shutdown context, a Vert.x thread factory for the same launch mode, and the
 * context handler stored by the step just before this one in ApplicationImpl's runtime list.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import org.jboss.threads.ContextHandler;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ThreadPoolSetup$createExecutor1180519212 implements StartupTask {

    public ThreadPoolSetup$createExecutor1180519212() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Needs the context handler under proxykey56; the executor under proxykey84 is read by the
        // Vert.x, Mutiny, context propagation, REST and router steps.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        // A value of another type under either context key makes its cast throw ClassCastException
        // before any executor exists.
        context.putValue("proxykey84", (new ExecutorRecorder(Config.ThreadPoolConfig)).setupRunTime(
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), launchMode,
                (new VertxCoreRecorder()).createThreadFactory(launchMode), (ContextHandler) context.getValue("proxykey56")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
