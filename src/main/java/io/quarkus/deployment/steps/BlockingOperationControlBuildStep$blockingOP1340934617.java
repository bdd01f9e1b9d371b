/*
 * Startup task that hands the Vert.x blocking-operation detector to BlockingOperationRecorder.
 * deploy first records the step name on the startup context, then runs deploy_0 with an empty
 * argument array.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.util.ArrayList;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP1340934617 implements StartupTask {

    public BlockingOperationControlBuildStep$blockingOP1340934617() {
    }

    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        this.deploy_0(context, this.$quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] os) {
        // The REST handler asks whether the current thread may block; Vert.x's event loops may not.
        List detectors = new ArrayList(1);
        // A new VertxCoreRecorder supplies the single detector, and control receives the whole
        // list at once.
        detectors.add((new VertxCoreRecorder()).detector());
        (new BlockingOperationRecorder()).control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
