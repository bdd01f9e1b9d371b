/*
 * Startup task that builds the MongoDB client support supplier and stores it under proxykey126. It
 * passes the recorder an empty list, a one-element listener list, and false.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class MongoClientProcessor$build872006160 implements StartupTask {

    public MongoClientProcessor$build872006160() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.build");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        MongoClientRecorder recorder = new MongoClientRecorder();
        ArrayList list = new ArrayList();
        ArrayList listeners = new ArrayList(1);
        // MongoClientProcessor$setupMetrics must run before this task, because it writes
        // proxykey41.
        listeners.add(context.getValue("proxykey41"));
        context.putValue("proxykey126", recorder.mongoClientSupportSupplier(list,
                listeners, false));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
