/*
 * Forwards each overridden CurrentVertxRequest method to the instance held by the request context
 * at the moment of the call. This lets one long-lived object be injected while every request keeps
 * its own routing context and HTTP context object.
 */
package io.quarkus.arc.setup;

import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;

/**
 * The client proxy of the request-scoped CurrentVertxRequest: each call goes to the instance of
 * the request being served.
 */
final class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest {

    /**
     * The registered bean that locates the active request context; RegisteredBean.proxiedBy passes
     * the bean itself to this constructor.
     */
    private final RegisteredBean<CurrentVertxRequest> bean;

    CurrentVertxRequest_ClientProxy(RegisteredBean<CurrentVertxRequest> bean) {
        this.bean = bean;
    }

    @Override
    public RoutingContext getCurrent() {
        // Outside a request this throws ContextNotActiveException, because contextualInstance
        // finds no active context.
        return bean.contextualInstance().getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        return bean.contextualInstance().setCurrent(current);
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current, Object otherHttpContextObject) {
        return bean.contextualInstance().setCurrent(current, otherHttpContextObject);
    }

    @Override
    public Object getOtherHttpContextObject() {
        return bean.contextualInstance().getOtherHttpContextObject();
    }

    @Override
    public void setOtherHttpContextObject(Object otherHttpContextObject) {
        bean.contextualInstance().setOtherHttpContextObject(otherHttpContextObject);
    }
}
