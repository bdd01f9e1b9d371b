/*
 * Registers the Swagger UI handler at startup. deploy_0 describes one web root backed by a
 * resource directory. It then asks a SwaggerUiRecorder for a handler that serves that directory at
 * "/q/swagger-ui", using the runtime Swagger UI configuration and the shutdown context taken from
 * the StartupContext. The handler object is stored under "proxykey118".
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.devmode.FileSystemStaticHandler;

import java.util.ArrayList;
import java.util.List;

public class SwaggerUiProcessor$registerSwaggerUiHandler1166208104 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SwaggerUiProcessor.registerSwaggerUiHandler");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        SwaggerUiRecorder recorder;
        List<FileSystemStaticHandler.StaticWebRootConfiguration> webRootConfigurations;
        FileSystemStaticHandler.StaticWebRootConfiguration webRootConfiguration;
        SwaggerUiRuntimeConfig config;
        Object shutdownContext;
        Object runtimevalue;
        recorder = new SwaggerUiRecorder();
        // Capacity 1 matches the single configuration added below.
        webRootConfigurations = new ArrayList<FileSystemStaticHandler.StaticWebRootConfiguration>(1);
        webRootConfiguration = new FileSystemStaticHandler.StaticWebRootConfiguration();
        // This directory string is repeated verbatim as the first argument to handler a few lines
        // down.
        webRootConfiguration.setFileSystem("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui");
        webRootConfiguration.setWebRoot("");
        webRootConfigurations.add(webRootConfiguration);
        config = Config.SwaggerUiRuntimeConfig_2;
        // The value is read by its fixed key and cast below; a value of any other type stored
        // there would make that cast throw ClassCastException.
        shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // The path "/q/swagger-ui" is also listed, with a trailing-wildcard variant, among the
        // framework endpoints in TracerProcessor$setupTracer.
        runtimevalue = recorder.handler("META-INF/io.smallrye_smallrye-open-api-ui__jar/META-INF/resources/openapi-ui","/q/swagger-ui",webRootConfigurations,config,(ShutdownContext) shutdownContext);
        startupContext.putValue("proxykey118",runtimevalue);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
