/*
 * Startup task that connects the Mutiny infrastructure to runtime services taken from the startup
 * context. These are the executor under proxykey84, the shutdown context, and the context handler
 * under proxykey56. It stores nothing back, and it expects earlier tasks to have stored all three
 * values.
 */
package io.quarkus.deployment.steps;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

import org.jboss.threads.ContextHandler;

public class MutinyProcessor$runtimeInit866247078 implements StartupTask {

    public MutinyProcessor$runtimeInit866247078() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        MutinyInfrastructure infrastructure = new MutinyInfrastructure();
        ExecutorService executor = (ExecutorService) context.getValue("proxykey84");
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey56");
        // The arguments go in the order executor, shutdown context, context handler, matching the
        // three reads above.
        infrastructure.configureMutinyInfrastructure(executor, shutdownContext, contextHandler);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
