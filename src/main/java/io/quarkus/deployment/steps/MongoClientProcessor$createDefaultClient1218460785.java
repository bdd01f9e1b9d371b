package io.quarkus.deployment.steps;


import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MongoClientProcessor$createDefaultClient1218460785 implements StartupTask {

    public MongoClientProcessor$createDefaultClient1218460785() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.createDefaultClient");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // Creates the default client at start, with the pool listener of the client support and its
        // health check; it needs the client support bean (proxykey126) and Vert.x (proxykey376).
        // The bean is a client proxy; its first call creates the client.
        (new MongoClientRecorder()).getClient("<default>").getValue().getClusterDescription();
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
