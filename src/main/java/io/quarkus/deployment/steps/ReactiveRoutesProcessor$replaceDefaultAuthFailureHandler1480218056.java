/*
 * Builds an authentication-failure handler through VertxWebRecorder from the HTTP build-time
 * configuration. It stores that handler in the shared StartupContext under proxykey37, where later
 * startup steps look it up.
 */
package io.quarkus.deployment.steps;

public class ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ReactiveRoutesProcessor.replaceDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpBuildTimeConfig httpBuildTimeConfig = io.quarkus.runtime.generated.Config.HttpBuildTimeConfig;
        // The RuntimeValue starts empty and goes to the recorder constructor, and nothing in this
        // step fills it.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue();
        startupContext.putValue("proxykey37", new io.quarkus.vertx.web.runtime.VertxWebRecorder(runtimeValue, httpBuildTimeConfig).addAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
