/*
 * A step pairs the pipeline with one session and keeps at most one queued job per check type;
 * subclasses supply the version and kernel check and the integrity check.
 */
package core.setup;

import android.webkit.ValueCallback;

import java.util.EnumMap;
import java.util.Map;

/**
 * The checks of one kernel package session, queued by type.
 */
public abstract class SetupStep {

    public final SetupPipeline pipeline;

    public final SetupSession params;

    /**
     * EnumMap iterates in the enum's declaration order, whatever order the jobs were added in.
     */
    public final Map<CheckFlow.Type, CheckFlow.Job> checks = new EnumMap<CheckFlow.Type, CheckFlow.Job>(CheckFlow.Type.class);

    public SetupStep(SetupPipeline pipeline, SetupSession params) {
        this.pipeline = pipeline;
        this.params = params;
    }

    /**
     * Queues the job; a type queued again replaces its job. The job reports to the callback.
     */
    public void addCheck(CheckFlow.Group group, CheckFlow.Type type, CheckFlow.Job job, ValueCallback<Object> callback) {
        checks.put(type, job);
    }

    public abstract boolean checkVersionAndKernel();

    public abstract void checkIntegrity();
}
