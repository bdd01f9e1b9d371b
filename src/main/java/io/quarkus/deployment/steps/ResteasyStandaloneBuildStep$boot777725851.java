/*
 * Boots standalone RESTEasy on Vert.x by wrapping the runtime HTTP configuration in a RuntimeValue
 * for the recorder. It then builds a request handler and a failure handler from values other steps
 * placed in the StartupContext and stores both under their own keys. Last, it starts the recorder
 * with the shared ShutdownContext.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$boot777725851 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder resteasyStandaloneRecorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(runtimeValue);
        io.quarkus.resteasy.runtime.ResteasyVertxConfig resteasyVertxConfig = new io.quarkus.resteasy.runtime.ResteasyVertxConfig();
        resteasyVertxConfig.responseBufferSize = 8191;
        // proxykey98 and proxykey84 are only read here, so the steps that store them must run
        // before this one; one supplier, executor and config feed both handlers.
        java.util.function.Supplier supplier = (java.util.function.Supplier)startupContext.getValue("proxykey98");
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor)startupContext.getValue("proxykey84");
        startupContext.putValue("proxykey422", resteasyStandaloneRecorder.vertxRequestHandler(supplier, executor, resteasyVertxConfig));
        startupContext.putValue("proxykey423", resteasyStandaloneRecorder.vertxFailureHandler(supplier, executor, resteasyVertxConfig));
        // Start comes only after both handlers are stored and takes the ShutdownContext that the
        // context holds under that class name.
        resteasyStandaloneRecorder.start((io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
