// Stand-in for the Baidu location SDK's BDLocation (not served by a registry): a located
// latitude/longitude pair, equal to any BDLocation with the same two values.
package com.baidu.location;

import android.os.Parcel;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Reads latitude then longitude. */
    public BDLocation(Parcel in) {
        this(in.readDouble(), in.readDouble());
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BDLocation && ((BDLocation) o).latitude == latitude
                && ((BDLocation) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
