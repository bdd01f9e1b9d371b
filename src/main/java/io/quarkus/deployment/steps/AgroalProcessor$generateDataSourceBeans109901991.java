/*
 * Startup task that builds the data source supplier for the data source named "<default>" from the
 * runtime data source configuration and publishes it in the shared startup context under key
 * proxykey110.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class AgroalProcessor$generateDataSourceBeans109901991 implements StartupTask {

    public AgroalProcessor$generateDataSourceBeans109901991() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        context.putValue("proxykey110", (new AgroalRecorder()).agroalDataSourceSupplier("<default>", Config.DataSourcesRuntimeConfig));
    }

    public Object[] $quarkus$createArray() {
        // The array is always empty, and deploy_0 never reads its os parameter.
        return new Object[0];
    }
}
