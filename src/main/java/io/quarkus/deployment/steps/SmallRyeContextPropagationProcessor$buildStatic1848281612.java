/*
 * Prepares the static-init part of context propagation. It collects the ArC and RESTEasy context
 * providers and the Mutiny context manager extension, and hands both lists to the recorder's
 * configureStaticInit. Nothing goes into the startup context; the effect stays with the recorder.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.context.ArcContextProvider;
import io.quarkus.resteasy.common.runtime.ResteasyContextProvider;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;
import io.smallrye.mutiny.context.MutinyContextManagerExtension;

import java.util.ArrayList;
import java.util.List;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class SmallRyeContextPropagationProcessor$buildStatic1848281612 implements StartupTask {

    public SmallRyeContextPropagationProcessor$buildStatic1848281612() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The context manager builder made here is the one that SmallRyeContextPropagationProcessor.build
        // finishes, so this step must run first.
        List providers = new ArrayList(2);
        providers.add(new ArcContextProvider());
        providers.add(new ResteasyContextProvider());
        List extensions = new ArrayList(1);
        extensions.add(new MutinyContextManagerExtension());
        (new SmallRyeContextPropagationRecorder()).configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
