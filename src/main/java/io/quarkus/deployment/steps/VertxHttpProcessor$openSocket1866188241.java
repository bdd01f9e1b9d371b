/*
 * Starts the HTTP server. It builds a VertxHttpRecorder from the HTTP configs and calls
 * startServer with the Vert.x supplier under "proxykey98", the ShutdownContext stored under its
 * class name, the supplier under "proxykey53" and fixed settings. Any throwable from that work is
 * rethrown through rethrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket1866188241 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] arr$) {
        try {

            HttpBuildTimeConfig httpBuildTimeConfig = Config.HttpBuildTimeConfig;
            HttpConfiguration httpConfiguration = Config.HttpConfiguration_2;
            VertxHttpRecorder recorder = new VertxHttpRecorder(httpBuildTimeConfig, new RuntimeValue(httpConfiguration));
            // An empty, mutable list, so no WebSocket subprotocols are passed.
            List websocketSubProtocols = new ArrayList();
            Supplier vertx = (Supplier) context.getValue("proxykey98");
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
            // Fixed flags: virtual start off, socket start on and not an auxiliary application,
            // with the launch mode fixed to NORMAL.
            boolean startVirtual = false;
            boolean startSocket = true;
            Supplier ioThreads = (Supplier) context.getValue("proxykey53");
            boolean auxiliaryApplication = false;
            recorder.startServer(vertx, shutdownContext, launchMode, startVirtual, startSocket, ioThreads, websocketSubProtocols, auxiliaryApplication);
        } catch (Throwable t) {
            // rethrow never returns normally; the throw keyword only gives this path an end the
            // language accepts, and T is inferred as RuntimeException, so deploy_0 needs no throws
            // clause.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // with its own type and stack trace.
        throw (T) t;
    }
}
