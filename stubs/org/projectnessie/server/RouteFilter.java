package org.projectnessie.server;

import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * Stand-in for the application's own priority-100 route filter, which is not part of this code: it
 * passes every request on.
 */
public class RouteFilter implements Handler<RoutingContext> {

    @Override
    public void handle(RoutingContext context) {
        context.next();
    }
}
