/*
 * Startup task that runs the recorder's initialization with the MongoDB runtime config and the
 * value stored under proxykey376. It puts nothing into the context itself.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class MongoClientProcessor$generateClientBeans405385475 implements StartupTask {

    public MongoClientProcessor$generateClientBeans405385475() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MongoClientProcessor.generateClientBeans");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    /**
     * An earlier task is expected to have stored a RuntimeValue under proxykey376, and a value of
     * any other type fails the cast with ClassCastException.
     */
    public void deploy_0(StartupContext context, Object[] os) {
        (new MongoClientRecorder()).performInitialization(Config.MongodbConfig,
                (RuntimeValue) context.getValue("proxykey376"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
