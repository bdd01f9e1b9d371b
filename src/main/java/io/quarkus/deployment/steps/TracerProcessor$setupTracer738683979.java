/*
 * Configures tracing at startup from the runtime tracer configuration. deploy_0 first calls
 * setupResources with that configuration. It then builds two lists of request paths, framework
 * endpoints and static resources, and passes both with the same configuration to setupSampler.
 * Nothing is written to the StartupContext; the whole effect lies in these recorder calls.
 */
package io.quarkus.deployment.steps;

import io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig;
import io.quarkus.opentelemetry.runtime.tracing.TracerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.ArrayList;
import java.util.List;

public class TracerProcessor$setupTracer738683979 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("TracerProcessor.setupTracer");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        TracerRecorder recorder;
        TracerRuntimeConfig config;
        List<String> frameworkEndpoints;
        List<String> staticResources;
        recorder = new TracerRecorder();
        config = Config.TracerRuntimeConfig;
        // This runs before setupSampler, and both calls receive the same config object.
        recorder.setupResources(config);
        // Capacity 17 equals the number of add calls below, so the list never has to grow. The
        // entries mix exact paths with patterns ending in "*".
        frameworkEndpoints = new ArrayList<String>(17);
        frameworkEndpoints.add("/q/metrics");
        frameworkEndpoints.add("/q/metrics/*");
        frameworkEndpoints.add("/q/metrics");
        frameworkEndpoints.add("/q/metrics/*");
        // Both the exact path that SwaggerUiProcessor registers and a pattern ending in "*" that
        // extends it are listed.
        frameworkEndpoints.add("/q/swagger-ui");
        frameworkEndpoints.add("/q/swagger-ui*");
        frameworkEndpoints.add("/q/health");
        frameworkEndpoints.add("/q/health/live");
        frameworkEndpoints.add("/q/health/ready");
        frameworkEndpoints.add("/q/health/group");
        frameworkEndpoints.add("/q/health/group/*");
        frameworkEndpoints.add("/q/health/well");
        frameworkEndpoints.add("/q/health/started");
        frameworkEndpoints.add("/q/openapi");
        frameworkEndpoints.add("/q/openapi.json");
        frameworkEndpoints.add("/q/openapi.yaml");
        frameworkEndpoints.add("/q/openapi.yml");
        // Capacity 44 equals the number of add calls below. These are the same file paths passed
        // to StaticResourcesRecorder.start in StaticResourcesProcessor$runtimeInit, without the
        // four directory paths ending in a slash. As written, the two collections agree on every
        // file path.
        staticResources = new ArrayList<String>(44);
        staticResources.add("/logo.svg");
        staticResources.add("/health-ui/logo.png");
        staticResources.add("/health-ui/index.html");
        staticResources.add("/logo192.png");
        staticResources.add("/index.html");
        staticResources.add("/openapi-ui/oauth2-redirect.html");
        staticResources.add("/openapi-ui/style.css");
        staticResources.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        staticResources.add("/openapi-ui/theme-outline.css");
        staticResources.add("/static/js/main.ed74064a.js.LICENSE.txt");
        staticResources.add("/health-ui/refresh.png");
        staticResources.add("/openapi-ui/theme-feeling-blue.css");
        staticResources.add("/static/css/main.3d9a3219.css");
        staticResources.add("/openapi-ui/theme-flattop.css");
        staticResources.add("/openapi-ui/index.html");
        staticResources.add("/openapi-ui/theme-newspaper.css");
        staticResources.add("/openapi-ui/swagger-ui-bundle.js");
        staticResources.add("/openapi-ui/swagger-ui-standalone-preset.js");
        staticResources.add("/static/js/main.ed74064a.js");
        staticResources.add("/health-ui/settings.png");
        staticResources.add("/openapi-ui/theme-monokai.css");
        staticResources.add("/openapi-ui/theme-material.css");
        staticResources.add("/manifest.json");
        staticResources.add("/health-ui/bootstrap.min.js");
        staticResources.add("/branchIcon.svg");
        staticResources.add("/template/index.html");
        staticResources.add("/openapi-ui/swagger-ui.css.map");
        staticResources.add("/logo512.png");
        staticResources.add("/openapi-ui/logo.png");
        staticResources.add("/openapi-ui/theme-muted.css");
        staticResources.add("/iceberg.png");
        staticResources.add("/openapi-ui/swagger-ui-bundle.js.map");
        staticResources.add("/health-ui/bootstrap.min.css");
        staticResources.add("/favicon.ico");
        staticResources.add("/openapi-ui/favicon.ico");
        staticResources.add("/robots.txt");
        staticResources.add("/health-ui/favicon.ico");
        staticResources.add("/delta.png");
        staticResources.add("/openapi-ui/swagger-ui.css");
        staticResources.add("/health-ui/style.css");
        staticResources.add("/asset-manifest.json");
        staticResources.add("/health-ui/jquery.min.js");
        staticResources.add("/spinner.gif");
        staticResources.add("/health-ui/healthui.js");
        // ArrayList keeps insertion order, so the recorder sees the entries of each list in the
        // order they were added above.
        recorder.setupSampler(config,frameworkEndpoints,staticResources);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
