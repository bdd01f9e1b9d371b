/*
 * Startup task that passes the build-time data source configuration to the health-support recorder
 * and publishes the resulting value under key proxykey33 in the shared startup context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.datasource.runtime.DataSourcesHealthSupportRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890 implements StartupTask {

    public DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // A new recorder is created on each call, and the task keeps no state of its own between
        // runs.
        context.putValue("proxykey33", (new DataSourcesHealthSupportRecorder()).configureDataSourcesHealthSupport(Config.DataSourcesBuildTimeConfig));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
