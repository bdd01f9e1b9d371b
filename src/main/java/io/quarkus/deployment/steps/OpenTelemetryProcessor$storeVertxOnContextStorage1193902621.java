/*
 * Startup task that passes the Supplier stored under proxykey98 to the OpenTelemetry recorder's
 * storeVertxOnContextStorage and puts nothing back into the context. It expects an earlier task to
 * have stored that Supplier, which is the same one the OIDC tasks read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.function.Supplier;

public class OpenTelemetryProcessor$storeVertxOnContextStorage1193902621 implements StartupTask {

    public OpenTelemetryProcessor$storeVertxOnContextStorage1193902621() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.storeVertxOnContextStorage");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        new OpenTelemetryRecorder().storeVertxOnContextStorage(
                (Supplier) context.getValue("proxykey98"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
