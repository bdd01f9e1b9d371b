/*
 * Startup task that stores Prometheus routes and handlers in the startup context, all eight values
 * coming from one recorder. Route and handler pairs go under proxykey82/86 and proxykey87/88.
 * Fallback route and handler pairs go under proxykey89/91 and proxykey92/93.
 */
package io.quarkus.deployment.steps;

import io.quarkus.micrometer.runtime.export.PrometheusRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class PrometheusRegistryProcessor$createPrometheusRoute1588723462 implements StartupTask {

    public PrometheusRegistryProcessor$createPrometheusRoute1588723462() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("PrometheusRegistryProcessor.createPrometheusRoute");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        PrometheusRecorder recorder = new PrometheusRecorder();
        context.putValue("proxykey82", recorder.route());
        context.putValue("proxykey86", recorder.getHandler());
        // Each pair calls route() and getHandler() again instead of reusing the first results, so
        // the recorder decides whether the second pair holds new objects.
        context.putValue("proxykey87", recorder.route());
        context.putValue("proxykey88", recorder.getHandler());
        context.putValue("proxykey89", recorder.fallbackRoute());
        context.putValue("proxykey91", recorder.getFallbackHandler());
        context.putValue("proxykey92", recorder.fallbackRoute());
        context.putValue("proxykey93", recorder.getFallbackHandler());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
