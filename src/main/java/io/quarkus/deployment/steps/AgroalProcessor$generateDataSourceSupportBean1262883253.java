/*
 * Startup task that describes one data source in a DataSourceSupport object and publishes a
 * supplier for it under key proxykey73. The entry is "<default>", has the postgresql kind and the
 * org.postgresql.Driver class, and is marked as the default. Every setting is a fixed value
 * assigned here, so changing the data source means changing these assignments.
 */
package io.quarkus.deployment.steps;

import io.quarkus.agroal.runtime.AgroalRecorder;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;

public class AgroalProcessor$generateDataSourceSupportBean1262883253 implements StartupTask {

    public AgroalProcessor$generateDataSourceSupportBean1262883253() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        AgroalRecorder recorder = new AgroalRecorder();
        DataSourceSupport support = new DataSourceSupport();
        // SSL support is left enabled, and metrics presence is flagged as true.
        support.disableSslSupport = false;
        support.mpMetricsPresent = true;
        HashMap map = new HashMap();
        DataSourceSupport.Entry entry = new DataSourceSupport.Entry();
        entry.dataSourceName = "<default>";
        entry.resolvedDbKind = "postgresql";
        entry.resolvedDriverClass = "org.postgresql.Driver";
        entry.isDefault = true;
        // The map key is the same string as entry.dataSourceName.
        map.put("<default>", entry);
        support.entries = map;
        context.putValue("proxykey73", recorder.dataSourceSupportSupplier(support));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
