/*
 * Adds to SetupPipeline a stage log and the loaded config: markStage appends to a copy-on-write
 * list and logs, and the context comes from the pipeline option CONTEXT.
 */
package core.setup;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import util.SdkLog;

/**
 * A setup task that passes named stages and ends with the config it loaded.
 */
public class LoadTask extends SetupPipeline {

    /**
     * Stages passed, in order.
     */
    public final List<String> stages = new CopyOnWriteArrayList<String>();

    private volatile SetupConfig config;

    public void markStage(String stage) {
        stages.add(stage);
        SdkLog.log(getClass().getSimpleName(), "stage " + stage);
    }

    public SetupConfig getConfig() {
        return config;
    }

    public void setConfig(SetupConfig config) {
        this.config = config;
    }

    public Context getContext() {
        // Throws ClassCastException if the CONTEXT option holds a value that is not a Context.
        return (Context) getOption("CONTEXT");
    }
}
