/*
 * Records a setup's outcome. fail keeps the exception in a volatile field any thread can read and
 * logs its code in debug builds. setLoaded publishes the config as SetupRuntime's current one.
 * runLoad hands the config's core loader to SetupReporter, and CoreLoader.unload later clears it
 * there.
 */
package core.setup;

import com.uc.webview.export.internal.setup.UCSetupException;

import util.SdkLog;

/**
 * Drives one setup: takes the loaded config, loads it, or fails.
 */
public class SetupController {

    /**
     * The failure that ended this setup, if any.
     */
    public volatile UCSetupException failure;

    public void fail(UCSetupException e) {
        failure = e;
        SdkLog.log("SetupController", "setup failed: " + e.code + " " + e.getMessage());
    }

    /**
     * The config becomes the current one.
     */
    public static void setLoaded(SetupController owner, SetupConfig config) {
        SetupRuntime.current = config;
    }

    /**
     * Finishes the load: a config with a core loader makes that loader the active one.
     */
    public static void runLoad(SetupController owner, SetupConfig config) {
        // A config without a core loader leaves any loader that was already active in place.
        if (config.coreLoader != null) {
            SetupReporter.loader = config.coreLoader;
            SetupReporter.loaderActive = true;
        }
    }
}
