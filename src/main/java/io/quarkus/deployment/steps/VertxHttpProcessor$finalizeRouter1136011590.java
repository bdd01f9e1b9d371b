/*
 * Final router step at startup: it mounts the framework router on the main router, then passes the
 * recorder everything it needs to finish the main router. It reads the main router under
 * "proxykey114", the framework router under "proxykey427" and the Mutiny router under
 * "proxykey115", so the steps that store those values have to run before this one. Seven handlers
 * from the context are wrapped as prioritized filters. A graceful-shutdown handler is created,
 * stored under "proxykey429" and read back for the finalizeRouter call.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter1136011590 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {

        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, new RuntimeValue(httpConfiguration));
        // Stored first and read back from the same key further down, where it is cast to
        // GracefulShutdownFilter, so the stored object must be of that type or the cast throws
        // ClassCastException.
        context.putValue("proxykey429", recorder.createGracefulShutdownHandler());
        RuntimeValue mainRouter = (RuntimeValue) context.getValue("proxykey114");
        RuntimeValue frameworkRouter = (RuntimeValue) context.getValue("proxykey427");
        String frameworkRootPath = "/q/";
        // Mounting happens here, before finalizeRouter, with the same "/q/" string that is later
        // passed as nonRootPath.
        recorder.mountFrameworkRouter(mainRouter, frameworkRouter, frameworkRootPath);
        // The initial capacity of 7 matches the seven filters added below; the list holds them in
        // insertion order, not in priority order.
        List filters = new ArrayList(7);
        Filters.SimpleFilter filter0 = new Filters.SimpleFilter();
        // Each filter gets a failure-handler flag, a handler and a priority; priorities repeat,
        // with 199 for two filters and 100 for two others, and nothing in this method breaks those
        // ties.
        filter0.setFailureHandler(false);
        filter0.setHandler((Handler) context.getValue("proxykey46"));
        filter0.setPriority(300);
        filters.add(filter0);
        Filters.SimpleFilter filter1 = new Filters.SimpleFilter();
        filter1.setFailureHandler(false);
        filter1.setHandler((Handler) context.getValue("proxykey37"));
        filter1.setPriority(199);
        filters.add(filter1);
        Filters.SimpleFilter filter2 = new Filters.SimpleFilter();
        filter2.setFailureHandler(false);
        filter2.setHandler((Handler) context.getValue("proxykey35"));
        filter2.setPriority(200);
        filters.add(filter2);
        Filters.SimpleFilter filter3 = new Filters.SimpleFilter();
        filter3.setFailureHandler(false);
        filter3.setHandler((Handler) context.getValue("proxykey76"));
        filter3.setPriority(100);
        filters.add(filter3);
        Filters.SimpleFilter filter4 = new Filters.SimpleFilter();
        filter4.setFailureHandler(false);
        filter4.setHandler((Handler) context.getValue("proxykey43"));
        filter4.setPriority(199);
        filters.add(filter4);
        Filters.SimpleFilter filter5 = new Filters.SimpleFilter();
        filter5.setFailureHandler(false);
        filter5.setHandler((Handler) context.getValue("proxykey401"));
        filter5.setPriority(100);
        filters.add(filter5);
        Filters.SimpleFilter filter6 = new Filters.SimpleFilter();
        filter6.setFailureHandler(true);
        filter6.setHandler((Handler) context.getValue("proxykey423"));
        // The lowest priority in the list. It is also the only filter marked as a failure handler.
        filter6.setPriority(Integer.MIN_VALUE + 1);
        // Its priority is -2147483647 (Integer.MIN_VALUE + 1), far below 100, the next-lowest
        // value in this list.
        filters.add(filter6);
        LiveReloadConfig liveReloadConfig = Config.LiveReloadConfig_2;
        Optional optional = Optional.empty();
        ShutdownConfig shutdownConfig = Config.ShutdownConfig;
        // Each context value is cast to the type finalizeRouter expects, so a value of another
        // type fails here with ClassCastException instead of inside the recorder; the Mutiny
        // router stays an Object until the call itself.
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey405");
        Consumer consumer = (Consumer) context.getValue("proxykey413");
        Supplier vertx = (Supplier) context.getValue("proxykey98");
        Object mutinyRouter = context.getValue("proxykey115");
        String rootPath = "/";
        String nonRootPath = "/q/";
        // The launch mode is fixed to NORMAL; LaunchMode.valueOf would throw
        // IllegalArgumentException for a name the enum lacks.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        boolean requireBodyHandler = false;
        GracefulShutdownFilter gracefulShutdownFilter = (GracefulShutdownFilter) context.getValue("proxykey429");
        Executor executor = (Executor) context.getValue("proxykey84");
        // The empty Optional, requireBodyHandler and the null argument are passed as fixed values.
        recorder.finalizeRouter(beanContainer, consumer, filters, vertx, liveReloadConfig, optional, mainRouter, (RuntimeValue) mutinyRouter, frameworkRouter, rootPath, nonRootPath, launchMode, requireBodyHandler,
                null, gracefulShutdownFilter, shutdownConfig, executor);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
