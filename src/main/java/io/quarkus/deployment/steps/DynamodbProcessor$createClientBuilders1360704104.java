/*
 * Startup task that assembles and configures a synchronous DynamoDB client builder. It stores the
 * AWS and SDK settings from the DynamoDB runtime config under proxykey388 and proxykey389. It then
 * builds a sync builder from the transport under proxykey379 and keeps that builder under
 * proxykey390. Finally it reads all three values back and hands them to the common client recorder
 * with a build-time config that has no interceptors, publishing the result under proxykey391.
 */
package io.quarkus.deployment.steps;

import io.quarkus.amazon.common.runtime.AmazonClientRecorder;
import io.quarkus.amazon.common.runtime.SdkBuildTimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.Optional;

public class DynamodbProcessor$createClientBuilders1360704104 implements StartupTask {

    public DynamodbProcessor$createClientBuilders1360704104() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("DynamodbProcessor.createClientBuilders");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        AmazonClientRecorder recorder = new AmazonClientRecorder();
        DynamodbRecorder dynamodbRecorder = new DynamodbRecorder(Config.DynamodbConfig);
        context.putValue("proxykey388", dynamodbRecorder.getAwsConfig());
        context.putValue("proxykey389", dynamodbRecorder.getSdkConfig());
        // This task must run after DynamodbProcessor$setupApacheSyncTransport, because that task
        // writes proxykey379.
        context.putValue("proxykey390",
                dynamodbRecorder.createSyncBuilder(
                        (RuntimeValue) context.getValue("proxykey379")));
        SdkBuildTimeConfig buildTimeConfig = new SdkBuildTimeConfig();
        // An empty Optional means no interceptors are passed for this client.
        buildTimeConfig.interceptors = Optional.empty();
        // The final "dynamodb" argument names the client kind that configure receives.
        context.putValue("proxykey391", recorder.configure(
                (RuntimeValue) context.getValue("proxykey390"),
                (RuntimeValue) context.getValue("proxykey388"),
                (RuntimeValue) context.getValue("proxykey389"),
                buildTimeConfig,
                "dynamodb"));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
