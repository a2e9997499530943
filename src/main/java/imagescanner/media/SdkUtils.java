package imagescanner.media;

import android.os.Build;
import android.os.Environment;

public final class SdkUtils {
    public static final boolean isSdkBelow(int i) {
        return Build.VERSION.SDK_INT < i;
    }

    /**
     * Only API 29 asks the legacy-storage flag; every other SDK level returns true.
     */
    public static final boolean hasLegacyStorageAccess() {
        int i = Build.VERSION.SDK_INT;
        if (i > 28 && i == 29) {
            return Environment.isExternalStorageLegacy();
        }
        return true;
    }
}
