/*
 * A stateless singleton; isLocationEnabled asks LocationManager whether any location source is
 * switched on.
 */
package location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

/**
 * Tells whether location is switched on for the device (not whether the app may use it).
 */
public final class LocationChecker {
    private static final LocationChecker INSTANCE = new LocationChecker();

    private LocationChecker() {
    }

    public static LocationChecker getInstance() {
        return INSTANCE;
    }

    public boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        // From API 28 the manager reports the device-wide location switch directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        // Earlier versions have no such call, so location counts as on when either the GPS or the
        // network provider is enabled; passive and other providers are not consulted.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
