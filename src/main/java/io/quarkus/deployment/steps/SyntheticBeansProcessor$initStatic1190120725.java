/*
 * Hands the ArC recorder the objects behind statically initialised synthetic beans. deploy_0 turns
 * the RuntimeValue under "proxykey33" into a supplier stored as "proxykey395". It then maps five
 * bean identifier strings to context values and passes the map to initStaticSupplierBeans.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(startupContext, $quarkus$createArray());
    } 

    public void deploy_0(StartupContext startupContext, Object[] args) {
        ArcRecorder recorder;
        RuntimeValue runtimevalue;
        Object supplier;
        Map map;
        Object value0;
        Object value1;
        Object value2;
        Object value3;
        Object value4;
        recorder = new ArcRecorder();
        runtimevalue = (RuntimeValue) startupContext.getValue("proxykey33");
        supplier = recorder.createSupplier(runtimevalue);
        // This put has to come before the map is filled, because the DataSourcesHealthSupport
        // entry reads "proxykey395" back out of the context.
        startupContext.putValue("proxykey395",supplier);
        // Holds five entries; apart from "proxykey395", the values are read from keys that other
        // tasks must already have written.
        map = new HashMap<>();
        value0 = startupContext.getValue("proxykey121");
        map.put("io_quarkus_jackson_runtime_JacksonSupport_97d170e1550eee4afc0af065b78cda302a97674c",value0);
        value1 = startupContext.getValue("proxykey126");
        map.put("io_quarkus_mongodb_runtime_MongoClientSupport_97d170e1550eee4afc0af065b78cda302a97674c",value1);
        value2 = startupContext.getValue("proxykey75");
        map.put("io_quarkus_hibernate_validator_runtime_jaxrs_ResteasyConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c",value2);
        value3 = startupContext.getValue("proxykey73");
        map.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c",value3);
        value4 = startupContext.getValue("proxykey395");
        map.put("io_quarkus_datasource_runtime_DataSourcesHealthSupport_97d170e1550eee4afc0af065b78cda302a97674c",value4);
        recorder.initStaticSupplierBeans(map);
    } 

    public Object[] $quarkus$createArray() {
        return new Object[0];
    } 
}
