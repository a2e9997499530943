/*
 * log checks the current app context's debuggable flag on every call, so nothing is logged before
 * the context is set.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import app.core.AppContextHolder;

/**
 * Setup log; it writes only in debug (debuggable) builds.
 */
public final class SdkLog {

    public static boolean isDebug() {
        Context context = AppContextHolder.INSTANCE.getAppContext();
        // FLAG_DEBUGGABLE is one bit within flags, so it is tested with a mask.
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void log(String tag, String message) {
        if (isDebug()) {
            Log.d(tag, message);
        }
    }
}
