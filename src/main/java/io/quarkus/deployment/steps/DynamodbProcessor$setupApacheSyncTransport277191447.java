/*
 * Startup task that creates the Apache-based synchronous transport for DynamoDB. It first stores
 * the sync settings from the DynamoDB runtime config under proxykey385. It then reads those
 * settings back to configure the transport and stores the transport under proxykey379, which
 * DynamodbProcessor$createClientBuilders reads to build the client.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientApacheTransportRecorder;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

public class DynamodbProcessor$setupApacheSyncTransport277191447 implements StartupTask {

    public DynamodbProcessor$setupApacheSyncTransport277191447() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.setupApacheSyncTransport");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        AmazonClientApacheTransportRecorder transportRecorder = new AmazonClientApacheTransportRecorder();
        context.putValue("proxykey385",
                new DynamodbRecorder(Config.DynamodbConfig).getSyncConfig());
        // This line reads proxykey385 right after the line above writes it, so the two puts must
        // stay in this order.
        context.putValue("proxykey379", transportRecorder.configureSync("dynamodb",
                (RuntimeValue) context.getValue("proxykey385")));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
