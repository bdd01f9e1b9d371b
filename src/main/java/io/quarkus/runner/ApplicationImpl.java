/*
 * Starts the server by reading the configuration once and then deploying two fixed step lists
 * against a single StartupContext. Steps hand values to each other through that context: one step
 * puts a value under a string key and a later step gets it, so list order is dependency order. A
 * failing step is rethrown with its name, after doStart tries to get logging working so the error
 * can be seen. doStop closes the context that doStart created.
 */
package io.quarkus.runner;

import java.util.logging.ConsoleHandler;
import java.util.logging.Handler;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

/**
 * The application that Quarkus.run loads by name: it deploys every startup step into one
 * StartupContext, static-init steps first, each step after the steps that put the keys it reads.
 */
public class ApplicationImpl extends Application {

    /**
     * Created anew by each doStart and closed by doStop; doStop needs doStart to have run, since
     * before that this field is null.
     */
    private StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    /**
     * Returns new step instances on each call. Entries run in array order, so moving a step ahead
     * of the one that puts a key it reads leaves that key unset when it runs. For example,
     * ArcProcessor.generateResources must stay after VertxProcessor.currentContextFactory, which
     * puts proxykey39.
     */
    static StartupTask[] staticInitSteps() {
        return new StartupTask[] {
                new LoggingResourceProcessor$setupLoggingRuntimeInit1127983615(),
                new ResteasyCommonProcessor$setupResteasyInjection131820800(),
                new SmallRyeContextPropagationProcessor$buildStatic1848281612(),
                // the container reads the context factory (39) and the validator listener (371)
                new VertxProcessor$currentContextFactory1410345216(),
                new HibernateValidatorProcessor$build1573094322(),
                new ArcProcessor$generateResources844392269(),
                new JacksonProcessor$jacksonSupport1959914842(),
                // the pool listener (41) goes into the client support (126)
                new MongoClientProcessor$setupMetrics1473648737(),
                new MongoClientProcessor$build872006160(),
                new AgroalProcessor$generateDataSourceSupportBean1262883253(),
                new DataSourcesExcludedFromHealthChecksProcessor$produceBean674002890(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ResteasyStandaloneBuildStep$staticInit345281060(),
                new SecurityProcessor$gatherSecurityChecks364299317(),
                new SmallRyeOpenApiProcessor$registerAutoSecurityFilter1457152699(),
                new MicrometerProcessor$createRootRegistry1773181276(),
                new TracerProcessor$createTracerProvider1787077397(),
                new OpenTelemetryProcessor$createOpenTelemetry2118579902(),
                new InstrumentationProcessor$vertxTracingOptions964961796(),
                new HttpSecurityProcessor$setupAuthenticationMechanisms1840628556(),
                new ReactiveRoutesProcessor$replaceDefaultAuthFailureHandler1480218056(),
                new ResteasyStandaloneBuildStep$addDefaultAuthFailureHandler334719971(),
                new PrometheusRegistryProcessor$createPrometheusRoute1588723462(),
                new VertxHttpProcessor$bodyHandler1176441513(),
        };
    }

    /**
     * Runs only after every static-init step, and here too order follows the keys.
     * ThreadPoolSetup.createExecutor reads proxykey56 from the step just before it and puts
     * proxykey84. VertxCoreProcessor.build comes after both it and VertxBinderProcessor.build,
     * which puts proxykey67.
     */
    static StartupTask[] runtimeInitSteps() {
        return new StartupTask[] {
                new VertxCoreProcessor$createVertxContextHandlers784870001(),
                // the executor (84) needs the context handler (56)
                new ThreadPoolSetup$createExecutor1180519212(),
                new VertxBinderProcessor$build1964355102(),
                new HttpBinderProcessor$enableHttpBinders1290412011(),
                // Vert.x (98) needs the executor and the customizers 65 and 67
                new VertxCoreProcessor$build1776260624(),
                new VertxCoreProcessor$eventLoopCount1376447123(),
                new BlockingOperationControlBuildStep$blockingOP1340934617(),
                new MutinyProcessor$runtimeInit866247078(),
                new SmallRyeContextPropagationProcessor$build1300494616(),
                new VertxProcessor$build609260703(),
                new OpenTelemetryProcessor$storeVertxOnContextStorage1193902621(),
                new TracerProcessor$setupTracer738683979(),
                new OidcBuildStep$setup635434700(),
                new OidcBuildStep$addDefaultCacheBean1770137752(),
                // the transport (379) goes into the client builders (391)
                new DynamodbProcessor$setupApacheSyncTransport277191447(),
                new DynamodbProcessor$setupNettyAsyncTransport1578487866(),
                new DynamodbProcessor$createClientBuilders1360704104(),
                new AgroalProcessor$generateDataSourceBeans109901991(),
                new VertxHttpProcessor$preinitializeRouter1141331088(),
                // every runtime synthetic bean supplier is in place from here on
                new SyntheticBeansProcessor$initRuntime975230615(),
                new VertxBinderProcessor$setVertxConfig1562817620(),
                new MicrometerProcessor$configureRegistry1502340811(),
                new MongoClientProcessor$generateClientBeans405385475(),
                new MongoClientProcessor$createDefaultClient1218460785(),
                new SwaggerUiProcessor$registerSwaggerUiHandler1166208104(),
                new SmallRyeOpenApiProcessor$handler1827734290(),
                new VertxHttpProcessor$cors1733165521(),
                new ReactiveRoutesProcessor$routeFilter1088364540(),
                new ResteasyStandaloneBuildStep$boot777725851(),
                new StaticResourcesProcessor$runtimeInit734215666(),
                // the routes need every handler above; the filters and the socket come last
                new VertxHttpProcessor$initializeRouter1092737031(),
                new VertxHttpProcessor$finalizeRouter1136011590(),
                new VertxHttpProcessor$openSocket1866188241(),
        };
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        // A fresh context per start, so these steps never see values from an earlier start.
        context = new StartupContext();
        context.setCommandLineArguments(args);
        try {
            // Reading the configuration first fills the static Config roots that the steps read; a
            // failure here is handled by the same catch as a step failure.
            Config.readConfig();
            deploy(staticInitSteps());
            deploy(runtimeInitSteps());
        } catch (RuntimeException e) {
            // a failure before the logging step still reaches the console, through a plain handler
            // where the logging settings themselves are at fault
            try {
                LoggingSetupRecorder.handleFailedStart();
            } catch (RuntimeException invalidLogging) {
                InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { new ConsoleHandler() });
            }
            // The original failure is rethrown; an exception from the logging recovery itself is
            // dropped once the console handler is in place.
            throw e;
        }
        // Reached only when both lists finish; prints the elapsed startup time with getName and
        // the fixed strings and feature list given here.
        Timing.printStartupTime(getName(), "0.46.2", "2.15.1.Final", "agroal, amazon-dynamodb, cdi, hibernate-validator, "
                + "jdbc-postgresql, micrometer, mongodb-client, oidc, opentelemetry, reactive-routes, resteasy, resteasy-jackson, "
                + "security, smallrye-context-propagation, smallrye-health, smallrye-openapi, swagger-ui, vertx", "prod", false, false);
    }

    /**
     * Deploys steps one at a time and stops at the first failure. Each step sets its name on the
     * context before working, so the message names it, for example Startup step
     * ThreadPoolSetup.createExecutor failed. Wrapping every Throwable, Errors included, in
     * IllegalStateException turns it into a RuntimeException, which is what doStart's catch
     * handles.
     */
    private void deploy(StartupTask[] steps) {
        for (StartupTask step : steps) {
            try {
                step.deploy(context);
            } catch (Throwable t) {
                throw new IllegalStateException("Startup step " + context.getCurrentBuildStepName() + " failed", t);
            }
        }
    }

    @Override
    protected void doStop() {
        context.close();
    }

    @Override
    public String getName() {
        // The name that doStart passes to the startup time message.
        return "server";
    }
}
