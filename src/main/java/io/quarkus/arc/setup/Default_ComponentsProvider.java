/*
 * Builds the full list of beans the container starts with, plus the set of qualifier names it
 * recognizes. Synthetic beans are bound by identifier to suppliers that startup steps store in
 * ArcRecorder.supplierMap. Configuration roots are read from the public fields of Config. Class
 * beans are built reflectively, and producer beans call a method on a declaring bean that must
 * also be registered here. Beans looked up only through an interface, or the request-scoped
 * CurrentVertxRequest, get client proxies. Only the bean list and the qualifier set passed to
 * Components are non-empty.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed;
import javax.enterprise.context.Destroyed;
import javax.enterprise.context.Initialized;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.util.AnnotationLiteral;
import javax.inject.Named;
import javax.inject.Singleton;

import com.mongodb.client.MongoClient;
import io.agroal.api.AgroalDataSource;
import io.netty.channel.EventLoopGroup;
import io.quarkus.agroal.runtime.DataSourceSupport;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.health.DataSourceHealthCheck;
import io.quarkus.amazon.dynamodb.runtime.DynamodbClientProducer;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.InjectableBean;
import io.quarkus.datasource.runtime.DataSourcesHealthSupport;
import io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyConfigSupport;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.jackson.runtime.ObjectMapperProducer;
import io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer;
import io.quarkus.micrometer.runtime.ClockProvider;
import io.quarkus.micrometer.runtime.MeterFilterConstraint;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProducer;
import io.quarkus.micrometer.runtime.export.PrometheusMeterRegistryProvider;
import io.quarkus.mongodb.MongoClientName;
import io.quarkus.mongodb.health.MongoHealthCheck;
import io.quarkus.mongodb.runtime.MongoClientBeanUtil;
import io.quarkus.mongodb.runtime.MongoClientRecorder;
import io.quarkus.mongodb.runtime.MongoClientSupport;
import io.quarkus.mongodb.runtime.MongoClients;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver;
import io.quarkus.oidc.runtime.DefaultTokenIntrospectionUserInfoCache;
import io.quarkus.oidc.runtime.DefaultTokenStateManager;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism;
import io.quarkus.oidc.runtime.OidcIdentityProvider;
import io.quarkus.oidc.runtime.TenantConfigBean;
import io.quarkus.opentelemetry.runtime.tracing.cdi.TracerProducer;
import io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.runtime.generated.Config;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.runtime.AnonymousIdentityProvider;
import io.quarkus.security.runtime.IdentityProviderManagerCreator;
import io.quarkus.security.runtime.SecurityIdentityAssociation;
import io.quarkus.security.spi.runtime.AuthorizationController;
import io.quarkus.smallrye.health.runtime.QuarkusAsyncHealthCheckFactory;
import io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.SmallRyeHealthReporter;
import io.smallrye.health.api.HealthGroup;
import io.smallrye.health.api.Wellness;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.health.Liveness;
import org.eclipse.microprofile.health.Readiness;
import org.eclipse.microprofile.health.Startup;
import org.eclipse.microprofile.openapi.OASFilter;
import software.amazon.awssdk.services.dynamodb.DynamoDbClientBuilder;

/**
 * The bean registry: every bean that the startup steps hand to ArcRecorder, and every runtime bean
 * that the steps, the filters and the handlers look up.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Suffix added to most synthetic identifiers. Each resulting identifier must match, character
     * for character, the key under which a startup step stored its supplier.
     */
    private static final String HASH = "_97d170e1550eee4afc0af065b78cda302a97674c";

    @Override
    public Components getComponents() {
        List<InjectableBean<?>> beans = new ArrayList<>();
        // synthetic beans of SyntheticBeansProcessor.initStatic
        beans.add(RegisteredBean.synthetic("io_quarkus_jackson_runtime_JacksonSupport" + HASH, JacksonSupport.class, Singleton.class));
        // These are Singleton-scoped, so get goes through the active singleton context rather than
        // calling the supplier on every lookup. The types come from hierarchy, so each bean can
        // also be found by its superclasses and interfaces.
        beans.add(RegisteredBean.synthetic("io_quarkus_mongodb_runtime_MongoClientSupport" + HASH, MongoClientSupport.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport" + HASH,
                ResteasyConfigSupport.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_agroal_runtime_DataSourceSupport" + HASH, DataSourceSupport.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_datasource_runtime_DataSourcesHealthSupport" + HASH,
                DataSourcesHealthSupport.class, Singleton.class));
        // synthetic beans of SyntheticBeansProcessor.initRuntime
        beans.add(RegisteredBean.synthetic("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder" + HASH,
                DynamoDbClientBuilder.class, Singleton.class));
        // The runtime-init suppliers must be in supplierMap before any of these beans is first
        // resolved, because the supplier is looked up only at that point.
        beans.add(RegisteredBean.synthetic("io_vertx_core_Vertx" + HASH, Vertx.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_smallrye_context_SmallRyeManagedExecutor" + HASH, SmallRyeManagedExecutor.class,
                Singleton.class));
        beans.add(RegisteredBean.synthetic("io_vertx_ext_web_Router" + HASH, Router.class, Singleton.class));
        // The bean type is String[], but the identifier uses its own suffix rather than HASH.
        // Because it carries CommandLineArguments, qualifiersOf gives it no Default. A String[]
        // injection point therefore needs that qualifier to receive it.
        beans.add(RegisteredBean.synthetic("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", String[].class,
                Singleton.class, new CommandLineArgumentsLiteral()));
        // Both EventLoopGroup beans share one type and differ only by qualifier:
        // MainEventLoopGroup here, BossEventLoopGroup on the next bean. Neither gets Default, so
        // an unqualified EventLoopGroup lookup matches neither.
        beans.add(RegisteredBean.synthetic("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                EventLoopGroup.class, Singleton.class, MainEventLoopGroup.Literal.INSTANCE));
        beans.add(RegisteredBean.synthetic("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                EventLoopGroup.class, Singleton.class, BossEventLoopGroup.Literal.INSTANCE));
        // The Mutiny Router is a different class from io.vertx.ext.web.Router above. The two beans
        // therefore have separate types.
        beans.add(RegisteredBean.synthetic("io_vertx_mutiny_ext_web_Router" + HASH, io.vertx.mutiny.ext.web.Router.class,
                Singleton.class));
        beans.add(RegisteredBean.synthetic("org_eclipse_microprofile_openapi_OASFilter" + HASH, OASFilter.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration" + HASH,
                HttpBinderConfiguration.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_oidc_runtime_TenantConfigBean" + HASH, TenantConfigBean.class, Singleton.class));
        beans.add(RegisteredBean.synthetic("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache" + HASH,
                DefaultTokenIntrospectionUserInfoCache.class, Singleton.class));
        // No qualifier is given, so qualifiersOf adds Default and Any. This makes it the bean an
        // unqualified AgroalDataSource injection selects.
        beans.add(RegisteredBean.synthetic("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",
                AgroalDataSource.class, Singleton.class));
        // the configuration roots
        for (Field field : Config.class.getFields()) {
            // Each public field of Config becomes a Singleton bean of that field's declared type.
            // The field is read statically, at the first resolution and not at registration, so
            // the value seen is whatever the field holds at that time. A reflection failure is
            // rethrown unchecked, because the supplier cannot throw checked exceptions.
            beans.add(RegisteredBean.supplied(field.getType(), Singleton.class, () -> {
                try {
                    return field.get(null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
        // class beans
        beans.add(RegisteredBean.of(DataSources.class));
        beans.add(RegisteredBean.of(PostgreSQLAgroalConnectionConfigurer.class));
        // CurrentVertxRequest is a class, and java.lang.reflect.Proxy implements interfaces only.
        // A hand-written subclass therefore serves as its proxy.
        beans.add(RegisteredBean.of(CurrentVertxRequest.class).proxiedBy(CurrentVertxRequest_ClientProxy::new));
        // proxiedAs narrows the types to CurrentIdentityAssociation and Object. Injection asks for
        // the interface and receives a proxy that follows the active context.
        beans.add(RegisteredBean.of(SecurityIdentityAssociation.class).proxiedAs(CurrentIdentityAssociation.class));
        // the clients
        beans.add(RegisteredBean.of(MongoClients.class));
        // The default MongoDB client is ApplicationScoped and is built by the recorder's supplier
        // for the default client name. Injection receives the proxy, and the client itself is
        // first requested from the application context when a method is called on that proxy.
        beans.add(RegisteredBean.supplied(MongoClient.class, ApplicationScoped.class,
                new MongoClientRecorder().mongoClientSupplier(MongoClientBeanUtil.DEFAULT_MONGOCLIENT_NAME, Config.MongodbConfig))
                .proxiedAs(MongoClient.class));
        beans.add(RegisteredBean.of(DynamodbClientProducer.class));
        // The identifier becomes the producer class name plus #client. Because client is not
        // static, each call fetches the DynamodbClientProducer bean registered on the line above.
        beans.add(RegisteredBean.produced(DynamodbClientProducer.class, "client"));
        // health, with the datasource and MongoDB readiness checks
        beans.add(RegisteredBean.of(SmallRyeHealthReporter.class));
        // Health checks are plain class beans. Their scope and their health qualifiers, such as
        // Readiness, are read from their class annotations by of().
        beans.add(RegisteredBean.of(QuarkusAsyncHealthCheckFactory.class));
        beans.add(RegisteredBean.of(DataSourceHealthCheck.class));
        beans.add(RegisteredBean.of(MongoHealthCheck.class));
        // metrics: the Prometheus registry that configureRegistries joins to the root registry
        beans.add(RegisteredBean.of(PrometheusMeterRegistryProvider.class));
        // Each produced bean takes its type from the method's return type and its scope and
        // qualifiers from the method's annotations. A method with no scope annotation gives a
        // Dependent bean, which invokes the method anew on every lookup.
        beans.add(RegisteredBean.produced(PrometheusMeterRegistryProvider.class, "configure"));
        beans.add(RegisteredBean.produced(PrometheusMeterRegistryProvider.class, "collectorRegistry"));
        beans.add(RegisteredBean.of(PrometheusMeterRegistryProducer.class));
        beans.add(RegisteredBean.produced(PrometheusMeterRegistryProducer.class, "registry"));
        beans.add(RegisteredBean.of(ClockProvider.class));
        beans.add(RegisteredBean.produced(ClockProvider.class, "clock"));
        // the OpenAPI document, with the auto security filter of proxykey128
        beans.add(RegisteredBean.of(OpenApiDocumentService.class));
        // Singleton bean holding whatever ConfigProvider.getConfig returns when it is first
        // resolved; injection by the MicroProfile Config interface finds it.
        beans.add(RegisteredBean.supplied(org.eclipse.microprofile.config.Config.class, Singleton.class, ConfigProvider::getConfig));
        // JSON of the REST API
        beans.add(RegisteredBean.of(ObjectMapperProducer.class));
        beans.add(RegisteredBean.produced(ObjectMapperProducer.class, "objectMapper"));
        beans.add(RegisteredBean.of(QuarkusObjectMapperContextResolver.class));
        // authentication and permission checks (HttpSecurityRecorder), with the OIDC bearer-token mechanism
        beans.add(RegisteredBean.of(HttpAuthenticator.class));
        beans.add(RegisteredBean.of(HttpAuthorizer.class));
        beans.add(RegisteredBean.of(PathMatchingHttpSecurityPolicy.class));
        beans.add(RegisteredBean.of(AuthorizationController.class));
        beans.add(RegisteredBean.of(IdentityProviderManagerCreator.class));
        // ipm is invoked on the IdentityProviderManagerCreator bean registered on the previous
        // line.
        beans.add(RegisteredBean.produced(IdentityProviderManagerCreator.class, "ipm"));
        beans.add(RegisteredBean.of(AnonymousIdentityProvider.class));
        beans.add(RegisteredBean.of(OidcAuthenticationMechanism.class));
        beans.add(RegisteredBean.of(OidcIdentityProvider.class));
        beans.add(RegisteredBean.of(DefaultTenantConfigResolver.class));
        beans.add(RegisteredBean.of(DefaultTokenStateManager.class));
        // tracing: the delayed attributes and the late-bound sampler of the tracer provider
        beans.add(RegisteredBean.of(TracerProducer.class));
        beans.add(RegisteredBean.produced(TracerProducer.class, "getDelayedAttributes"));
        beans.add(RegisteredBean.produced(TracerProducer.class, "getLateBoundSampler"));
        // The tracer producer is registered before its producer methods, because produced()
        // resolves the declaring bean through the container.
        beans.add(RegisteredBean.produced(TracerProducer.class, "getTracer"));

        // The set starts with qualifiers that the beans here may not carry themselves, such as the
        // health-check kinds, Named and the lifecycle event qualifiers. The loop then adds each
        // qualifier type found on a registered bean, for example MainEventLoopGroup. Duplicates
        // collapse because this is a set.
        Set<String> qualifiers = new HashSet<>(List.of(Default.class.getName(), Any.class.getName(), Named.class.getName(),
                Initialized.class.getName(), BeforeDestroyed.class.getName(), Destroyed.class.getName(),
                Liveness.class.getName(), Readiness.class.getName(), Wellness.class.getName(), Startup.class.getName(),
                HealthGroup.class.getName(), MongoClientName.class.getName(), MeterFilterConstraint.class.getName()));
        for (InjectableBean<?> bean : beans) {
            for (Annotation qualifier : bean.getQualifiers()) {
                qualifiers.add(qualifier.annotationType().getName());
            }
        }
        // Only the bean list and the qualifier set are filled in; every other argument passed to
        // Components is empty.
        return new Components(beans, Collections.emptyList(), Collections.emptyList(), Collections.emptyMap(),
                Collections::emptyList, Map.of(), qualifiers);
    }

    /**
     * Concrete instance of the CommandLineArguments qualifier. AnnotationLiteral supplies
     * annotationType, equals and hashCode, which the HashSet of qualifiers depends on.
     */
    @SuppressWarnings("all")
    private static final class CommandLineArgumentsLiteral extends AnnotationLiteral<CommandLineArguments>
            implements CommandLineArguments {
    }
}
