/*
 * Sets up runtime logging in one recorder call and stores nothing in the startup context. The
 * recorder gets the console runtime configuration in a RuntimeValue, and the log and build-time
 * log roots from Config. It also gets empty discovered components, a new map, four new lists, two
 * RuntimeValues holding Optional.empty(), the NORMAL launch mode and two false flags.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.DiscoveredLogComponents;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1127983615 implements StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit1127983615() {
    }

    public void deploy(StartupContext context) {
        // ApplicationImpl.deploy reads this name back to label the failure if the call below
        // throws.
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Until this runs, log records wait in the delayed handler; it runs first so that every
        // later step's records reach the console.
        (new LoggingSetupRecorder(new RuntimeValue(Config.ConsoleRuntimeConfig))).initializeLogging(Config.LogConfig,
                Config.LogBuildTimeConfig, DiscoveredLogComponents.ofEmpty(), new HashMap(), false,
                new RuntimeValue(Optional.empty()), new ArrayList(), new ArrayList(), new ArrayList(), new ArrayList(),
                new RuntimeValue(Optional.empty()), LaunchMode.valueOf("NORMAL"), false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
