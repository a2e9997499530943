/*
 * Two independent cleanups: clean drops the process-wide current config that SetupRuntime holds,
 * and cleanTemp deletes everything inside the private temp folder but keeps the folder itself.
 */
package core.setup;

import android.content.Context;

import java.io.File;

import app.core.AppContextHolder;
import util.SdkUtils;

/**
 * Cleanup after the core is shut down.
 */
public final class SetupCleaner {

    /**
     * No config is current any more.
     */
    public static void clean() {
        SetupRuntime.current = null;
    }

    /**
     * Empties the setup's temp folder.
     */
    public static void cleanTemp() {
        Context context = AppContextHolder.INSTANCE.getAppContext();
        // Before the app context is set there is no folder to look up, so nothing is deleted.
        if (context == null) {
            return;
        }
        File[] files = SdkUtils.getDir(context, "temp").listFiles();
        // listFiles gives null on an I/O error, and that case deletes nothing.
        if (files != null) {
            for (File file : files) {
                SdkUtils.delete(file);
            }
        }
    }
}
