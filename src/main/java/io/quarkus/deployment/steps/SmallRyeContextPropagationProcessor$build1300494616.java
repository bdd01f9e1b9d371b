/*
 * Configures SmallRye context propagation with the executor service another step stored under
 * proxykey84 and the shared ShutdownContext. It then stores under proxykey96 a managed executor
 * built on that same executor service, with configureRuntime running before
 * initializeManagedExecutor.
 */
package io.quarkus.deployment.steps;

public class SmallRyeContextPropagationProcessor$build1300494616 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder smallRyeContextPropagationRecorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // The boot step reads this same key as a plain Executor, while here it is cast to
        // ExecutorService.
        java.util.concurrent.ExecutorService executorService = (java.util.concurrent.ExecutorService)startupContext.getValue("proxykey84");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        smallRyeContextPropagationRecorder.configureRuntime(executorService, shutdownContext);
        startupContext.putValue("proxykey96", smallRyeContextPropagationRecorder.initializeManagedExecutor(executorService));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
