/*
 * Calls ResteasyInjectorFactoryRecorder.setup() on a new recorder and stores the result in the
 * StartupContext under proxykey418, where other startup steps can read it by that key.
 */
package io.quarkus.deployment.steps;

public class ResteasyCommonProcessor$setupResteasyInjection131820800 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        startupContext.putValue("proxykey418", new io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder().setup());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
