/*
 * Router-initialization step that creates the framework router and registers nineteen routes on it
 * and on the main router. It stores the result of initializeRouter under "proxykey427" and reads
 * it back for every framework route. The two "/api/" routes go to the main router stored under
 * "proxykey114", so the step that stores that key must run first. Handlers come from the context
 * by key or, for the health paths, are new handler objects built here. Each route is a BasicRoute
 * with a path, sometimes a customizer or an order, and a HandlerType of BLOCKING or NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter1092737031 implements StartupTask {

    /**
     * Records the step name on the context before running deploy_0, so the name is already set if
     * deploy_0 throws.
     */
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {

        HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
        HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
        VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, new RuntimeValue(httpConfiguration));
        Supplier vertx = (Supplier) context.getValue("proxykey98");
        // The framework router is stored before any route is added, because each route below looks
        // it up again under this key instead of keeping the returned value.
        context.putValue("proxykey427", recorder.initializeRouter(vertx));
        BasicRoute route1 = new BasicRoute();
        String path1 = "/metrics";
        route1.setPath(path1);
        Consumer customizer1 = (Consumer) context.getValue("proxykey82");
        route1.setCustomizer(customizer1);
        // A value under this key that is not a RuntimeValue fails the cast at addRoute with
        // ClassCastException.
        Object router1 = context.getValue("proxykey427");
        Handler handler1 = (Handler) context.getValue("proxykey86");
        // HandlerType.valueOf resolves the name when the step runs; a name the enum lacks would
        // throw IllegalArgumentException during startup.
        HandlerType type1 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router1, route1, handler1, type1);
        BasicRoute route2 = new BasicRoute();
        String path2 = "/metrics/*";
        route2.setPath(path2);
        Consumer customizer2 = (Consumer) context.getValue("proxykey87");
        route2.setCustomizer(customizer2);
        Object router2 = context.getValue("proxykey427");
        Handler handler2 = (Handler) context.getValue("proxykey88");
        HandlerType type2 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router2, route2, handler2, type2);
        // Same path as route 1; only the customizer, the handler and the HandlerType differ.
        BasicRoute route3 = new BasicRoute();
        String path3 = "/metrics";
        route3.setPath(path3);
        Consumer customizer3 = (Consumer) context.getValue("proxykey89");
        route3.setCustomizer(customizer3);
        Object router3 = context.getValue("proxykey427");
        Handler handler3 = (Handler) context.getValue("proxykey91");
        HandlerType type3 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router3, route3, handler3, type3);
        BasicRoute route4 = new BasicRoute();
        String path4 = "/metrics/*";
        route4.setPath(path4);
        Consumer customizer4 = (Consumer) context.getValue("proxykey92");
        route4.setCustomizer(customizer4);
        Object router4 = context.getValue("proxykey427");
        Handler handler4 = (Handler) context.getValue("proxykey93");
        HandlerType type4 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router4, route4, handler4, type4);
        // Routes 5 and 6 set no customizer and share the handler under "proxykey118"; one
        // registers the bare path, the other the pattern "/swagger-ui*" with no slash before the
        // star.
        BasicRoute route5 = new BasicRoute();
        String path5 = "/swagger-ui";
        route5.setPath(path5);
        Object router5 = context.getValue("proxykey427");
        Handler handler5 = (Handler) context.getValue("proxykey118");
        HandlerType type5 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router5, route5, handler5, type5);
        BasicRoute route6 = new BasicRoute();
        String path6 = "/swagger-ui*";
        route6.setPath(path6);
        Object router6 = context.getValue("proxykey427");
        Handler handler6 = (Handler) context.getValue("proxykey118");
        HandlerType type6 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router6, route6, handler6, type6);
        // Health routes 7 to 13 each get a newly constructed handler instead of one from the
        // context; all of them run as BLOCKING and none sets a customizer.
        BasicRoute route7 = new BasicRoute();
        String path7 = "/health";
        route7.setPath(path7);
        SmallRyeHealthHandler handler7 = new SmallRyeHealthHandler();
        Object router7 = context.getValue("proxykey427");
        HandlerType type7 = HandlerType.valueOf("BLOCKING");
        // Each health handler is created for its own route, so no two health paths share a handler
        // instance.
        recorder.addRoute((RuntimeValue) router7, route7, handler7, type7);
        BasicRoute route8 = new BasicRoute();
        String path8 = "/health/live";
        route8.setPath(path8);
        SmallRyeLivenessHandler handler8 = new SmallRyeLivenessHandler();
        Object router8 = context.getValue("proxykey427");
        HandlerType type8 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router8, route8, handler8, type8);
        BasicRoute route9 = new BasicRoute();
        String path9 = "/health/ready";
        route9.setPath(path9);
        SmallRyeReadinessHandler handler9 = new SmallRyeReadinessHandler();
        Object router9 = context.getValue("proxykey427");
        HandlerType type9 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router9, route9, handler9, type9);
        BasicRoute route10 = new BasicRoute();
        String path10 = "/health/group";
        route10.setPath(path10);
        SmallRyeHealthGroupHandler handler10 = new SmallRyeHealthGroupHandler();
        Object router10 = context.getValue("proxykey427");
        HandlerType type10 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router10, route10, handler10, type10);
        BasicRoute route11 = new BasicRoute();
        String path11 = "/health/group/*";
        route11.setPath(path11);
        SmallRyeIndividualHealthGroupHandler handler11 = new SmallRyeIndividualHealthGroupHandler();
        Object router11 = context.getValue("proxykey427");
        HandlerType type11 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router11, route11, handler11, type11);
        BasicRoute route12 = new BasicRoute();
        String path12 = "/health/well";
        route12.setPath(path12);
        SmallRyeWellnessHandler handler12 = new SmallRyeWellnessHandler();
        Object router12 = context.getValue("proxykey427");
        HandlerType type12 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router12, route12, handler12, type12);
        BasicRoute route13 = new BasicRoute();
        String path13 = "/health/started";
        route13.setPath(path13);
        SmallRyeStartupHandler handler13 = new SmallRyeStartupHandler();
        Object router13 = context.getValue("proxykey427");
        HandlerType type13 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router13, route13, handler13, type13);
        // Routes 14 and 15 are the only ones with an explicit order, 20500 for both, and the only
        // ones added to the main router under "proxykey114" instead of the framework router.
        BasicRoute route14 = new BasicRoute();
        String path14 = "/api/";
        route14.setPath(path14);
        int order14 = 20500;
        route14.setOrder(order14);
        Object router14 = context.getValue("proxykey114");
        // Both "/api/" paths use the same handler from "proxykey422".
        Handler handler14 = (Handler) context.getValue("proxykey422");
        HandlerType type14 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router14, route14, handler14, type14);
        BasicRoute route15 = new BasicRoute();
        String path15 = "/api/*";
        route15.setPath(path15);
        int order15 = 20500;
        route15.setOrder(order15);
        Object router15 = context.getValue("proxykey114");
        Handler handler15 = (Handler) context.getValue("proxykey422");
        HandlerType type15 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router15, route15, handler15, type15);
        // Routes 16 to 19 share the handler under "proxykey425"; only the bare "/openapi" path is
        // BLOCKING, while the ".json", ".yaml" and ".yml" paths are NORMAL.
        BasicRoute route16 = new BasicRoute();
        String path16 = "/openapi";
        route16.setPath(path16);
        Object router16 = context.getValue("proxykey427");
        Handler handler16 = (Handler) context.getValue("proxykey425");
        HandlerType type16 = HandlerType.valueOf("BLOCKING");
        recorder.addRoute((RuntimeValue) router16, route16, handler16, type16);
        BasicRoute route17 = new BasicRoute();
        String path17 = "/openapi.json";
        route17.setPath(path17);
        Object router17 = context.getValue("proxykey427");
        Handler handler17 = (Handler) context.getValue("proxykey425");
        HandlerType type17 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router17, route17, handler17, type17);
        BasicRoute route18 = new BasicRoute();
        String path18 = "/openapi.yaml";
        route18.setPath(path18);
        Object router18 = context.getValue("proxykey427");
        Handler handler18 = (Handler) context.getValue("proxykey425");
        HandlerType type18 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router18, route18, handler18, type18);
        BasicRoute route19 = new BasicRoute();
        String path19 = "/openapi.yml";
        route19.setPath(path19);
        Object router19 = context.getValue("proxykey427");
        Handler handler19 = (Handler) context.getValue("proxykey425");
        HandlerType type19 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) router19, route19, handler19, type19);
    }

    /**
     * Returns a new zero-length array each time; deploy passes it as the second argument of
     * deploy_0.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
