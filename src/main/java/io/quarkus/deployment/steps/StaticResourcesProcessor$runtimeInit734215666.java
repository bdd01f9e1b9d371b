/*
 * Builds the HTTP static-resource handler at runtime initialisation. deploy names the step on the
 * shared StartupContext, then calls deploy_0. deploy_0 wraps the runtime HTTP configuration in a
 * RuntimeValue and hands it, with the build-time HTTP configuration, to a StaticResourcesRecorder.
 * It then passes that recorder a fixed set of request paths. Whatever start returns is stored in
 * the context under "proxykey413", so later tasks can look it up by that key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;

import java.util.HashSet;
import java.util.Set;

public class StaticResourcesProcessor$runtimeInit734215666 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set before deploy_0 runs, so all the recorder work below happens while
        // this name is current on the context.
        startupContext.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        HttpConfiguration configuration;
        HttpBuildTimeConfig buildTimeConfig;
        RuntimeValue<HttpConfiguration> configurationValue;
        StaticResourcesRecorder recorder;
        Object runtimevalue;
        Set<String> knownPaths;
        configuration = Config.HttpConfiguration_2;
        buildTimeConfig = Config.HttpBuildTimeConfig;
        // The recorder receives the runtime configuration only through this RuntimeValue wrapper,
        // while the build-time configuration is passed to it directly.
        configurationValue = new RuntimeValue<>(configuration);
        recorder = new StaticResourcesRecorder(configurationValue, buildTimeConfig);
        // The set ends up with 48 paths. They are the 44 file paths that
        // TracerProcessor$setupTracer lists as static resources, plus four directory paths ending
        // in a slash: "/", "/health-ui/", "/openapi-ui/" and "/template/". Because this is a
        // HashSet, the order of the add calls below has no effect on its contents.
        knownPaths = new HashSet<String>();
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js");
        knownPaths.add("/openapi-ui/theme-monokai.css");
        knownPaths.add("/openapi-ui/swagger-ui-bundle.js.map");
        knownPaths.add("/logo.svg");
        knownPaths.add("/openapi-ui/logo.png");
        knownPaths.add("/openapi-ui/style.css");
        knownPaths.add("/openapi-ui/theme-muted.css");
        knownPaths.add("/iceberg.png");
        knownPaths.add("/logo512.png");
        knownPaths.add("/openapi-ui/theme-material.css");
        knownPaths.add("/static/js/main.ed74064a.js");
        knownPaths.add("/manifest.json");
        knownPaths.add("/spinner.gif");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js");
        knownPaths.add("/template/index.html");
        knownPaths.add("/health-ui/favicon.ico");
        knownPaths.add("/openapi-ui/swagger-ui.css");
        knownPaths.add("/asset-manifest.json");
        knownPaths.add("/openapi-ui/index.html");
        knownPaths.add("/health-ui/");
        knownPaths.add("/health-ui/index.html");
        knownPaths.add("/favicon.ico");
        knownPaths.add("/logo192.png");
        knownPaths.add("/static/css/main.3d9a3219.css");
        knownPaths.add("/health-ui/settings.png");
        knownPaths.add("/health-ui/logo.png");
        knownPaths.add("/openapi-ui/theme-feeling-blue.css");
        knownPaths.add("/openapi-ui/swagger-ui.css.map");
        knownPaths.add("/delta.png");
        knownPaths.add("/health-ui/healthui.js");
        knownPaths.add("/health-ui/bootstrap.min.css");
        knownPaths.add("/openapi-ui/");
        knownPaths.add("/");
        knownPaths.add("/openapi-ui/theme-newspaper.css");
        knownPaths.add("/health-ui/jquery.min.js");
        knownPaths.add("/openapi-ui/theme-outline.css");
        knownPaths.add("/openapi-ui/oauth2-redirect.html");
        knownPaths.add("/openapi-ui/favicon.ico");
        knownPaths.add("/health-ui/style.css");
        knownPaths.add("/openapi-ui/swagger-ui-standalone-preset.js.map");
        knownPaths.add("/health-ui/refresh.png");
        knownPaths.add("/index.html");
        knownPaths.add("/robots.txt");
        knownPaths.add("/health-ui/bootstrap.min.js");
        knownPaths.add("/template/");
        knownPaths.add("/static/js/main.ed74064a.js.LICENSE.txt");
        knownPaths.add("/openapi-ui/theme-flattop.css");
        knownPaths.add("/branchIcon.svg");
        // The set is fully populated before start is called; a path added after this line would
        // not be part of what the recorder received.
        runtimevalue = recorder.start(knownPaths);
        // Readers fetch this result by the exact key string, so a reader of the key has to change
        // along with it.
        startupContext.putValue("proxykey413",runtimevalue);
    } 

    public Object[] $quarkus$createArray() {
        // A new zero-length array is returned on every call.
        return new Object[0];
    } 
}
