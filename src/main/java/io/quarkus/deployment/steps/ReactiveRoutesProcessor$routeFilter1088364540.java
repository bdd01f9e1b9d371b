/*
 * Creates one RouteFilter and stores it in the startup context under proxykey401, where later
 * router steps pick it up; construction is this step's only work.
 */
package io.quarkus.deployment.steps;

import org.projectnessie.server.RouteFilter;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ReactiveRoutesProcessor$routeFilter1088364540 implements StartupTask {

    public ReactiveRoutesProcessor$routeFilter1088364540() {
    }

    public void deploy(StartupContext context) {
        // Set first so that a failure in this step is reported under this name.
        context.setCurrentBuildStepName("ReactiveRoutesProcessor.routeFilter");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The application's own priority-100 route filter.
        context.putValue("proxykey401", new RouteFilter());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
