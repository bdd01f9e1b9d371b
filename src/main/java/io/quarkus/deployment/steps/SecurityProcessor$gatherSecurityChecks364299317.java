/*
 * Builds the security-check table for the four security interceptor classes. It creates two check
 * instances of each kind (rolesAllowed, permitAll, authenticated, denyAll) under proxykey131 to
 * proxykey138 and stores a builder under proxykey140. It then registers eight methods, a
 * no-argument constructor and intercept(InvocationContext) for each interceptor class, each paired
 * with its own check. Every check and the builder must be in the StartupContext before the
 * addMethod calls read them back, and create runs only after all eight registrations.
 */
package io.quarkus.deployment.steps;

public class SecurityProcessor$gatherSecurityChecks364299317 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        io.quarkus.security.runtime.SecurityCheckRecorder securityCheckRecorder = new io.quarkus.security.runtime.SecurityCheckRecorder();
        // Each of the two rolesAllowed checks gets a fresh one-element array instead of a shared
        // one.
        java.lang.String[] stringArray = new java.lang.String[1];
        stringArray[0] = "";
        // Keys pair up as 131/132 roles-allowed, 133/134 permit-all, 135/136 authenticated and
        // 137/138 deny-all; below, the lower key of each pair goes to that interceptor's
        // constructor and the higher key to its intercept method.
        startupContext.putValue("proxykey131", securityCheckRecorder.rolesAllowed(stringArray));
        java.lang.String[] stringArray2 = new java.lang.String[1];
        stringArray2[0] = "";
        startupContext.putValue("proxykey132", securityCheckRecorder.rolesAllowed(stringArray2));
        startupContext.putValue("proxykey133", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey134", securityCheckRecorder.permitAll());
        startupContext.putValue("proxykey135", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey136", securityCheckRecorder.authenticated());
        startupContext.putValue("proxykey137", securityCheckRecorder.denyAll());
        startupContext.putValue("proxykey138", securityCheckRecorder.denyAll());
        // The builder is stored and then fetched back by the same key before each addMethod, so
        // all eight registrations add to the one RuntimeValue stored here.
        startupContext.putValue("proxykey140", securityCheckRecorder.newBuilder());
        // Parameter types are passed as class-name strings, and an empty array together with the
        // name <init> selects the no-argument constructor.
        java.lang.String[] classArray = new java.lang.String[0];
        io.quarkus.runtime.RuntimeValue runtimeValue = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey131");
        // For example, RolesAllowedInterceptor.<init>() is paired with the check from proxykey131,
        // while its intercept method gets the one from proxykey132.
        securityCheckRecorder.addMethod(runtimeValue, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", classArray, securityCheck);
        java.lang.String[] classArray2 = new java.lang.String[1];
        // Methods named intercept take a single javax.interceptor.InvocationContext parameter, so
        // their type array has length one.
        classArray2[0] = "javax.interceptor.InvocationContext";
        io.quarkus.runtime.RuntimeValue runtimeValue2 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck2 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey134");
        securityCheckRecorder.addMethod(runtimeValue2, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", classArray2, securityCheck2);
        java.lang.String[] classArray3 = new java.lang.String[0];
        io.quarkus.runtime.RuntimeValue runtimeValue3 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck3 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey135");
        securityCheckRecorder.addMethod(runtimeValue3, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", classArray3, securityCheck3);
        java.lang.String[] classArray4 = new java.lang.String[1];
        classArray4[0] = "javax.interceptor.InvocationContext";
        io.quarkus.runtime.RuntimeValue runtimeValue4 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck4 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey138");
        securityCheckRecorder.addMethod(runtimeValue4, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", classArray4, securityCheck4);
        java.lang.String[] classArray5 = new java.lang.String[0];
        io.quarkus.runtime.RuntimeValue runtimeValue5 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck5 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey133");
        securityCheckRecorder.addMethod(runtimeValue5, "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", classArray5, securityCheck5);
        java.lang.String[] classArray6 = new java.lang.String[1];
        classArray6[0] = "javax.interceptor.InvocationContext";
        io.quarkus.runtime.RuntimeValue runtimeValue6 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck6 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey136");
        securityCheckRecorder.addMethod(runtimeValue6, "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", classArray6, securityCheck6);
        java.lang.String[] classArray7 = new java.lang.String[0];
        io.quarkus.runtime.RuntimeValue runtimeValue7 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck7 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey137");
        securityCheckRecorder.addMethod(runtimeValue7, "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", classArray7, securityCheck7);
        java.lang.String[] classArray8 = new java.lang.String[1];
        classArray8[0] = "javax.interceptor.InvocationContext";
        io.quarkus.runtime.RuntimeValue runtimeValue8 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        io.quarkus.security.spi.runtime.SecurityCheck securityCheck8 = (io.quarkus.security.spi.runtime.SecurityCheck)startupContext.getValue("proxykey132");
        securityCheckRecorder.addMethod(runtimeValue8, "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", classArray8, securityCheck8);
        io.quarkus.runtime.RuntimeValue runtimeValue9 = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey140");
        // create is called once, after all eight registrations, with the same builder they filled.
        securityCheckRecorder.create(runtimeValue9);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
