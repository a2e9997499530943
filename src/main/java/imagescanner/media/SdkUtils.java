/*
 * Static checks on the running Android version and the storage mode it grants.
 */
package imagescanner.media;

import android.os.Build;
import android.os.Environment;

public final class SdkUtils {
    public static final boolean isSdkBelow(int sdkInt) {
        return Build.VERSION.SDK_INT < sdkInt;
    }

    public static final boolean hasLegacyStorageAccess() {
        // Only Android 10 can run with or without legacy external storage, so only there is the
        // flag asked; lower and higher versions both return true.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageLegacy();
        }
        return true;
    }
}
