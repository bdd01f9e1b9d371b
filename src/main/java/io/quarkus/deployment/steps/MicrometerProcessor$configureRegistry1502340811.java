/*
 * Hands Micrometer the list of registries to set up, and stores no value of its own in the startup
 * context. The recorder's configureRegistries gets the Micrometer configuration, a set of registry
 * classes and the shutdown context. The startup context holds that shutdown context under the
 * ShutdownContext class name.
 */
package io.quarkus.deployment.steps;

import io.micrometer.prometheus.PrometheusMeterRegistry;
import io.quarkus.micrometer.runtime.MicrometerRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.HashSet;
import java.util.Set;

public class MicrometerProcessor$configureRegistry1502340811 implements StartupTask {

    public MicrometerProcessor$configureRegistry1502340811() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MicrometerProcessor.configureRegistry");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Adds the Prometheus registry bean to the root registry (proxykey408), so it runs after
        // SyntheticBeansProcessor.initRuntime and before the socket opens.
        Set registries = new HashSet(1);
        // The set names registry classes, not instances; its initial capacity of one fits the
        // single type added.
        registries.add(PrometheusMeterRegistry.class);
        (new MicrometerRecorder()).configureRegistries(Config.MicrometerConfig, registries,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
