/*
 * A null context yields "" instead of throwing.
 */
package utils;

import android.content.Context;

public final class AppUtils {

    /**
     * The app's package name, or "" without a context.
     */
    public static String getPackageName(Context ctx) {
        return ctx != null ? ctx.getPackageName() : "";
    }
}
