/*
 * Hands the ArC recorder the objects behind runtime-initialised synthetic beans. deploy_0 first
 * wraps four RuntimeValue objects from the StartupContext into suppliers and writes them back
 * under new keys. It then builds a map from bean identifier strings to context values and passes
 * it to initRuntimeSupplierBeans. The entries under "proxykey98", "proxykey99" and "proxykey100"
 * are written by VertxCoreProcessor$build, so that task has to run before this one. The other
 * entries come from keys written earlier in this method or by other tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder recorder;
        RuntimeValue runtimevalue;
        Object supplier;
        RuntimeValue runtimevalue0;
        Object supplier0;
        RuntimeValue runtimevalue1;
        Object supplier1;
        RuntimeValue runtimevalue2;
        Object supplier2;
        Map map;
        Object value0;
        Object value1;
        Object value2;
        Object value3;
        Object value4;
        Object value5;
        Object value6;
        Object value7;
        Object value8;
        Object value9;
        Object value10;
        Object value11;
        Object value12;
        recorder = new ArcRecorder();
        // Each of the four blocks follows the same pattern: read a RuntimeValue, turn it into a
        // supplier, and store that supplier under a new key. For example, the value under
        // "proxykey114" becomes the supplier stored as "proxykey396".
        runtimevalue = (RuntimeValue) startupContext.getValue("proxykey69");
        supplier = recorder.createSupplier(runtimevalue);
        startupContext.putValue("proxykey393",supplier);
        runtimevalue0 = (RuntimeValue) startupContext.getValue("proxykey114");
        supplier0 = recorder.createSupplier(runtimevalue0);
        startupContext.putValue("proxykey396",supplier0);
        runtimevalue1 = (RuntimeValue) startupContext.getValue("proxykey115");
        supplier1 = recorder.createSupplier(runtimevalue1);
        startupContext.putValue("proxykey397",supplier1);
        runtimevalue2 = (RuntimeValue) startupContext.getValue("proxykey391");
        supplier2 = recorder.createSupplier(runtimevalue2);
        startupContext.putValue("proxykey398",supplier2);
        // Each identifier is put exactly once, giving 13 entries. Several puts read back keys
        // written just above, for example "proxykey396" for the Router entry. The supplier blocks
        // therefore have to stay ahead of this point.
        map = new HashMap<>();
        value0 = startupContext.getValue("proxykey398");
        map.put("software_amazon_awssdk_services_dynamodb_DynamoDbClientBuilder_97d170e1550eee4afc0af065b78cda302a97674c",value0);
        value1 = startupContext.getValue("proxykey98");
        map.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",value1);
        value2 = startupContext.getValue("proxykey96");
        map.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c",value2);
        value3 = startupContext.getValue("proxykey396");
        map.put("io_vertx_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",value3);
        // The raw command-line arguments are taken from their fixed context key rather than from a
        // proxy key.
        value4 = startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        map.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707",value4);
        // "proxykey99" and "proxykey100" hold the main and boss suppliers from
        // VertxCoreProcessor$build, mapped here to two distinct EventLoopGroup identifiers.
        value5 = startupContext.getValue("proxykey99");
        map.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",value5);
        value6 = startupContext.getValue("proxykey100");
        map.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",value6);
        value7 = startupContext.getValue("proxykey397");
        map.put("io_vertx_mutiny_ext_web_Router_97d170e1550eee4afc0af065b78cda302a97674c",value7);
        value8 = startupContext.getValue("proxykey128");
        map.put("org_eclipse_microprofile_openapi_OASFilter_97d170e1550eee4afc0af065b78cda302a97674c",value8);
        value9 = startupContext.getValue("proxykey393");
        map.put("io_quarkus_micrometer_runtime_binder_HttpBinderConfiguration_97d170e1550eee4afc0af065b78cda302a97674c",value9);
        value10 = startupContext.getValue("proxykey107");
        map.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",value10);
        value11 = startupContext.getValue("proxykey105");
        map.put("io_quarkus_oidc_runtime_DefaultTokenIntrospectionUserInfoCache_97d170e1550eee4afc0af065b78cda302a97674c",value11);
        value12 = startupContext.getValue("proxykey110");
        map.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb",value12);
        // Called once, after all 13 entries are in place; the map is not touched again in this
        // method.
        recorder.initRuntimeSupplierBeans(map);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
