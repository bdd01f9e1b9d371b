/*
 * Startup task that builds the HTTP security handlers from the HTTP build-time config and
 * publishes them. The authentication mechanism handler goes under proxykey35 and the permission
 * check handler goes under proxykey76. Both handlers come from one recorder instance, which is
 * given a RuntimeValue created with no arguments.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms1840628556 implements StartupTask {

    public HttpSecurityProcessor$setupAuthenticationMechanisms1840628556() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        HttpBuildTimeConfig config = Config.HttpBuildTimeConfig;
        RuntimeValue value = new RuntimeValue();
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(value, config);
        context.putValue("proxykey35", recorder.authenticationMechanismHandler(true));
        // This call uses the same recorder as the line above, so both handlers share its config
        // and RuntimeValue.
        context.putValue("proxykey76", recorder.permissionCheckHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
