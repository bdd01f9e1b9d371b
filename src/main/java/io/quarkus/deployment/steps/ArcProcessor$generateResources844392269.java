/*
 * Startup task that starts the Arc container and then a bean container around it, passing the
 * results through the shared startup context. It reads the shutdown context and the RuntimeValue
 * under proxykey39 and stores the started container under proxykey403. It then reads the container
 * back and passes it to initBeanContainer with a one-element list holding the value under
 * proxykey371, storing the result under proxykey405. Any throwable is rethrown unchanged through
 * sneakyThrow.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

public class ArcProcessor$generateResources844392269 implements StartupTask {

    public ArcProcessor$generateResources844392269() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            RuntimeValue value = (RuntimeValue) context.getValue("proxykey39");
            context.putValue("proxykey403", recorder.initContainer(shutdownContext, value));
            ArrayList list = new ArrayList(1);
            // The list is sized for exactly one element, which is the value an earlier task stored
            // under proxykey371.
            list.add(context.getValue("proxykey371"));
            context.putValue("proxykey405",
                    recorder.initBeanContainer((ArcContainer) context.getValue("proxykey403"),
                            list));
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw only lets the catch block end in a
            // throw statement.
            throw sneakyThrow(thrown);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable
        // propagates without being wrapped.
        throw (T) thrown;
    }
}
