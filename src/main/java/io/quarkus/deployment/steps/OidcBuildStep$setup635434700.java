/*
 * Startup task that runs the main OIDC setup with the OIDC config, the Supplier under proxykey98
 * and the TLS config, then publishes the result under proxykey107.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup635434700 implements StartupTask {

    public OidcBuildStep$setup635434700() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        OidcRecorder recorder = new OidcRecorder();
        OidcConfig oidcConfig = Config.OidcConfig;
        TlsConfig tlsConfig = Config.TlsConfig;
        // Because the cast is to a raw Supplier, a value of another type under proxykey98 fails
        // here with ClassCastException, but the type the Supplier yields is not checked at this
        // point.
        context.putValue("proxykey107", recorder.setup(oidcConfig, (Supplier) context.getValue("proxykey98"), tlsConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
