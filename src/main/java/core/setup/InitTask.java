/*
 * Runs a fixed init sequence: it marks the setup, load, init and switch stages around setting
 * runtime mode 2 and a config with load mode 2, then records a stat.
 */
package core.setup;

import android.content.Context;
import android.webkit.CookieSyncManager;

import common.StatsReporter;
import runtime.RuntimeMode;

/**
 * Init Setup Task
 */
public final class InitTask extends LoadTask {

    @Override
    public final void run() {
        // A failure to create the cookie sync manager is swallowed, so stage marking still runs.
        try {
            CookieSyncManager.createInstance((Context) getOption("CONTEXT"));
        } catch (RuntimeException ig) {
        }
        markStage("setup");
        markStage("load");
        RuntimeMode.setMode(2);
        setConfig(new SetupConfig(getContext(), null, null, null, false, false, null, 2, false, 0));
        markStage("init");
        markStage("switch");
        StatsReporter.instance.record("swv_spv");
    }
}
