/*
 * Returns identifiers with "" in place of null, so callers never handle null; the IMEI path checks
 * the platform version and the permission before it touches TelephonyManager.
 */
package device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

/**
 * Device identifiers sent with each request; "" when the device does not give them.
 */
public final class DeviceIds {

    /**
     * The IMEI, readable only below Android 10 and with READ_PHONE_STATE granted.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getAndroidImei(Context ctx) {
        // From Android 10 ordinary apps cannot read the IMEI at all, so the method answers ""
        // without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // getImei exists only from API 26; below that, getDeviceId is the call available.
        String imei = tm == null ? null : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
        return imei != null ? imei : "";
    }

    /**
     * The OAID needs a vendor identifier SDK, which this app does not bundle, so it is "".
     */
    public static String getOaid(Context ctx) {
        return "";
    }
}
