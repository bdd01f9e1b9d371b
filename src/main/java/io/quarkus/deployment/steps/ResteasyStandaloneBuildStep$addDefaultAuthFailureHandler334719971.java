/*
 * Creates a ResteasyStandaloneRecorder around an empty RuntimeValue, asks it for the default
 * authentication-failure handler and stores that handler in the StartupContext under proxykey43.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.addDefaultAuthFailureHandler");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        // This RuntimeValue holds no HTTP configuration, unlike the one the boot step builds.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue();
        startupContext.putValue("proxykey43", new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(runtimeValue).defaultAuthFailureHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
