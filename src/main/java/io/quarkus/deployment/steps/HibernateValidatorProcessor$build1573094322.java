/*
 * Startup task that initializes the Hibernate Validator factory with two empty class sets and both
 * flags false. It passes the shutdown context and two build-time configuration roots, then stores
 * two results in the startup context for later steps.
 */
package io.quarkus.deployment.steps;

import io.quarkus.hibernate.validator.runtime.HibernateValidatorRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.generated.Config;

import java.util.HashSet;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class HibernateValidatorProcessor$build1573094322 implements StartupTask {

    public HibernateValidatorProcessor$build1573094322() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HibernateValidatorProcessor.build");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        HibernateValidatorRecorder recorder = new HibernateValidatorRecorder();
        // The one bean container listener, read by ArcProcessor.generateResources from proxykey371.
        context.putValue("proxykey371", recorder.initializeValidatorFactory(new HashSet(), new HashSet(), false, false,
                (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), Config.LocalesBuildTimeConfig,
                Config.HibernateValidatorBuildTimeConfig));
        // JSON is the default media type of the REST API.
        context.putValue("proxykey75", recorder.resteasyConfigSupportSupplier(true));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
