/*
 * Startup task that reads the asynchronous client settings from the DynamoDB runtime config and
 * publishes them under key proxykey383. It reads no earlier value from the context, so its
 * position among the tasks does not depend on another task's output.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupNettyAsyncTransport1578487866 implements StartupTask {

    public DynamodbProcessor$setupNettyAsyncTransport1578487866() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupNettyAsyncTransport");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        DynamodbRecorder recorder = new DynamodbRecorder(Config.DynamodbConfig);
        context.putValue("proxykey383", recorder.getAsyncConfig());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
