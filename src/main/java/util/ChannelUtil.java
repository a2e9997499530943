/*
 * Both overloads read the same meta-data key; the one-argument form passes null as the default.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel, from the application's meta-data entry "CHANNEL" in the manifest.
 */
public final class ChannelUtil {
    public static final String META_KEY = "CHANNEL";

    /**
     * The channel, or null when the manifest names none.
     */
    public static String getChannel(Context ctx) {
        return getChannel(ctx, null);
    }

    /**
     * The channel, or defaultChannel when the manifest names none.
     */
    public static String getChannel(Context ctx, String defaultChannel) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // A manifest without any meta-data gives a null bundle, which is treated like a
            // missing key.
            Object value = info.metaData != null ? info.metaData.get(META_KEY) : null;
            // toString also turns numeric meta-data into text; a channel written as 100 in the
            // manifest comes back from the bundle as an Integer and is returned as "100".
            return value != null ? value.toString() : defaultChannel;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package also falls back to the default instead of
            // propagating.
            return defaultChannel;
        }
    }
}
