/*
 * Startup task that creates a Micrometer connection pool listener for MongoDB and publishes it
 * under proxykey41. MongoClientProcessor$build reads that value into its listener list, so this
 * task must run before that one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$setupMetrics1473648737 implements StartupTask {

    public MongoClientProcessor$setupMetrics1473648737() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.setupMetrics");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        context.putValue("proxykey41", (new MongoClientRecorder()).createMicrometerConnectionPoolListener());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
