package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MicrometerProcessor$createRootRegistry1773181276 implements StartupTask {

    public MicrometerProcessor$createRootRegistry1773181276() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.createRootRegistry");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The two path arguments are fixed literals, "/q/" and then "/", and changing either one
        // changes what the recorder receives.
        context.putValue("proxykey408", (new MicrometerRecorder()).createRootRegistry(Config.MicrometerConfig, "/q/", "/"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
