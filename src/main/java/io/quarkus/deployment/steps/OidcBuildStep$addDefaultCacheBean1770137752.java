/*
 * Startup task that sets up the OIDC token cache from the OIDC config and the Supplier stored
 * under proxykey98, then publishes the result under proxykey105.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$addDefaultCacheBean1770137752 implements StartupTask {

    public OidcBuildStep$addDefaultCacheBean1770137752() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.addDefaultCacheBean");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The same proxykey98 Supplier is also read by OidcBuildStep$setup and by
        // OpenTelemetryProcessor$storeVertxOnContextStorage.
        context.putValue("proxykey105", (new OidcRecorder()).setupTokenCache(Config.OidcConfig,
                (Supplier) context.getValue("proxykey98")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
