/*
 * Reads Settings.Secure.ANDROID_ID, which from Android 8 differs per app signing key and user; a
 * null value becomes "".
 */
package utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

public final class DeviceUtils {

    /**
     * The device's ANDROID_ID, or "" when it has none.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context ctx) {
        String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
