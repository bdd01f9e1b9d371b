/*
 * Assembles a QuarkusResteasyDeployment description and hands it, with the root path /api, to
 * ResteasyStandaloneRecorder.staticInit. Most collections are set to new, empty lists and maps.
 * Only the scanned resource classes and the provider classes are filled, both as fully qualified
 * class-name strings rather than Class objects. The boolean switches and async-job settings are
 * fixed values in the setter calls below, so changing deployment behaviour means editing those
 * calls. The deployment is fully populated before staticInit, the only call here that consumes it.
 */
package io.quarkus.deployment.steps;

public class ResteasyStandaloneBuildStep$staticInit345281060 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext startupContext, Object[] array) {
        // This RuntimeValue is empty, while the boot step builds its own recorder around one
        // holding the HTTP configuration.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue();
        io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder resteasyStandaloneRecorder = new io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder(runtimeValue);
        // Each setter below gets its own new collection, so no two deployment properties share a
        // list or map instance.
        io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment quarkusResteasyDeployment = new io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment();
        java.util.HashMap hashMap = new java.util.HashMap();
        quarkusResteasyDeployment.setLanguageExtensions(hashMap);
        java.util.ArrayList arrayList = new java.util.ArrayList();
        quarkusResteasyDeployment.setResourceClasses(arrayList);
        java.util.HashMap hashMap2 = new java.util.HashMap();
        quarkusResteasyDeployment.setConstructedDefaultContextObjects(hashMap2);
        // Wider request matching, the deployment-sensitive factory and built-in provider
        // registration are all off, so the providers used come from the explicit provider-name
        // list set further down.
        quarkusResteasyDeployment.setWiderRequestMatching(false);
        java.util.HashMap hashMap3 = new java.util.HashMap();
        quarkusResteasyDeployment.setDefaultContextObjects(hashMap3);
        quarkusResteasyDeployment.setDeploymentSensitiveFactoryEnabled(false);
        quarkusResteasyDeployment.setRegisterBuiltin(false);
        java.util.ArrayList arrayList2 = new java.util.ArrayList();
        quarkusResteasyDeployment.setResourceFactories(arrayList2);
        quarkusResteasyDeployment.setUseContainerFormParams(false);
        java.util.ArrayList arrayList3 = new java.util.ArrayList();
        quarkusResteasyDeployment.setActualResourceClasses(arrayList3);
        java.util.ArrayList arrayList4 = new java.util.ArrayList();
        quarkusResteasyDeployment.setJndiResources(arrayList4);
        // The initial capacity 8 equals the eight resource class names added next, so the list
        // never has to grow; these names become the scanned resource classes.
        java.util.ArrayList arrayList5 = new java.util.ArrayList(8);
        arrayList5.add("org.projectnessie.services.rest.RestRefLogResource");
        arrayList5.add("org.projectnessie.services.rest.RestV2TreeResource");
        arrayList5.add("org.projectnessie.services.rest.RestNamespaceResource");
        arrayList5.add("org.projectnessie.services.rest.RestDiffResource");
        arrayList5.add("org.projectnessie.services.rest.RestTreeResource");
        arrayList5.add("org.projectnessie.services.rest.RestContentResource");
        arrayList5.add("org.projectnessie.services.rest.RestConfigResource");
        arrayList5.add("org.projectnessie.services.rest.RestV2ConfigResource");
        quarkusResteasyDeployment.setScannedResourceClasses(arrayList5);
        // The async job service gets a result cap of 100, a thread pool of 100 and the base path
        // /asynch/jobs, yet setAsyncJobServiceEnabled(false) follows, so these values are recorded
        // while the service stays switched off.
        quarkusResteasyDeployment.setAsyncJobServiceMaxJobResults(100);
        quarkusResteasyDeployment.setAsyncJobServiceThreadPoolSize(100);
        java.util.HashMap hashMap4 = new java.util.HashMap();
        quarkusResteasyDeployment.setScannedResourceClassesWithBuilder(hashMap4);
        quarkusResteasyDeployment.setAsyncJobServiceBasePath("/asynch/jobs");
        quarkusResteasyDeployment.setAsyncJobServiceEnabled(false);
        // This is the only boolean switch in this method set to true; every other one, including
        // security, is false.
        quarkusResteasyDeployment.setAddCharset(true);
        // Forty-eight provider names follow, matching the initial capacity. They cover Jackson and
        // Vert.x JSON readers and writers, GZIP and content-encoding interceptors, parameter
        // converters, security-related exception mappers and the application's own exception
        // mappers.
        java.util.ArrayList arrayList6 = new java.util.ArrayList(48);
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.GZIPDecodingInterceptor");
        arrayList6.add("io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper");
        arrayList6.add("org.projectnessie.services.rest.NamespaceParamConverterProvider");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.AcceptEncodingGZIPFilter");
        arrayList6.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver");
        arrayList6.add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        arrayList6.add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        arrayList6.add("org.projectnessie.services.rest.ConstraintViolationExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.GZIPEncodingInterceptor");
        arrayList6.add("io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider");
        arrayList6.add("io.quarkus.micrometer.runtime.binder.RestClientMetricsFilter");
        arrayList6.add("org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler");
        arrayList6.add("io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer");
        arrayList6.add("io.quarkus.resteasy.runtime.vertx.JsonArrayReader");
        arrayList6.add("io.quarkus.resteasy.runtime.vertx.JsonObjectReader");
        arrayList6.add("org.jboss.resteasy.plugins.providers.FileProvider");
        arrayList6.add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        arrayList6.add("org.projectnessie.services.rest.NessieExceptionMapper");
        arrayList6.add("org.projectnessie.services.rest.ValidationExceptionMapper");
        arrayList6.add("io.quarkus.resteasy.runtime.CompositeExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        arrayList6.add("org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter");
        arrayList6.add("io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        arrayList6.add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        arrayList6.add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        arrayList6.add("org.projectnessie.services.rest.InstantParamConverterProvider");
        arrayList6.add("org.jboss.resteasy.plugins.providers.StringTextStar");
        arrayList6.add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        arrayList6.add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        arrayList6.add("org.projectnessie.services.rest.ReferenceTypeParamConverterProvider");
        arrayList6.add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        arrayList6.add("org.projectnessie.services.rest.NessieJaxRsJsonMappingExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        arrayList6.add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        arrayList6.add("org.projectnessie.services.rest.NessieJaxRsJsonParseExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        arrayList6.add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        arrayList6.add("org.projectnessie.server.rest.ResteasyExceptionMapper");
        arrayList6.add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        arrayList6.add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        arrayList6.add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        arrayList6.add("org.projectnessie.services.rest.ContentKeyParamConverterProvider");
        quarkusResteasyDeployment.setProviderClasses(arrayList6);
        // The injector factory is given by class name and lives in the same package as the
        // ResteasyInjectorFactoryRecorder that the setupResteasyInjection step uses.
        quarkusResteasyDeployment.setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        java.util.ArrayList arrayList7 = new java.util.ArrayList();
        quarkusResteasyDeployment.setResources(arrayList7);
        // The maximum wait for async jobs is set as the long 300000 even though the service is
        // disabled above.
        quarkusResteasyDeployment.setAsyncJobServiceMaxWait(300000L);
        java.util.ArrayList arrayList8 = new java.util.ArrayList();
        quarkusResteasyDeployment.setJndiComponentResources(arrayList8);
        java.util.HashMap hashMap5 = new java.util.HashMap();
        quarkusResteasyDeployment.setMediaTypeMappings(hashMap5);
        java.util.ArrayList arrayList9 = new java.util.ArrayList();
        quarkusResteasyDeployment.setUnwrappedExceptions(arrayList9);
        java.util.ArrayList arrayList10 = new java.util.ArrayList();
        quarkusResteasyDeployment.setScannedProviderClasses(arrayList10);
        java.util.ArrayList arrayList11 = new java.util.ArrayList();
        quarkusResteasyDeployment.setActualProviderClasses(arrayList11);
        java.util.ArrayList arrayList12 = new java.util.ArrayList();
        quarkusResteasyDeployment.setScannedJndiComponentResources(arrayList12);
        // Security is switched off on the deployment object itself.
        quarkusResteasyDeployment.setSecurityEnabled(false);
        // Properties use a TreeMap, the only sorted collection in this method, so any entries
        // added to it iterate in key order.
        java.util.TreeMap treeMap = new java.util.TreeMap();
        quarkusResteasyDeployment.setProperties(treeMap);
        java.util.ArrayList arrayList13 = new java.util.ArrayList();
        quarkusResteasyDeployment.setProviders(arrayList13);
        // The finished deployment goes to the recorder here under the root path /api, so every
        // setter above must run before this call.
        resteasyStandaloneRecorder.staticInit(quarkusResteasyDeployment, "/api");
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
