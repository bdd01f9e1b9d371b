/*
 * Wraps the runtime HTTP configuration in a RuntimeValue and builds an OpenApiRecorder around it.
 * It stores the supplier returned by autoSecurityFilterSupplier under proxykey128 for later steps.
 */
package io.quarkus.deployment.steps;

public class SmallRyeOpenApiProcessor$registerAutoSecurityFilter1457152699 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SmallRyeOpenApiProcessor.registerAutoSecurityFilter");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        io.quarkus.vertx.http.runtime.HttpConfiguration httpConfiguration = io.quarkus.runtime.generated.Config.HttpConfiguration_2;
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(httpConfiguration);
        io.quarkus.smallrye.openapi.runtime.OpenApiRecorder openApiRecorder = new io.quarkus.smallrye.openapi.runtime.OpenApiRecorder(runtimeValue);
        // The recorder's only argument here is null, and the stored value is whatever supplier the
        // recorder returns for that input.
        startupContext.putValue("proxykey128", openApiRecorder.autoSecurityFilterSupplier(null));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
