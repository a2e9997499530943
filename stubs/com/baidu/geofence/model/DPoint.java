// Stand-in for the Baidu geofence SDK's DPoint (not served by a registry): a latitude/longitude
// pair, equal to any DPoint with the same two values.
package com.baidu.geofence.model;

import android.os.Parcel;

public class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Reads latitude then longitude; the second argument is the creator's unused access marker. */
    public DPoint(Parcel in, Object unused) {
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
        return o instanceof DPoint && ((DPoint) o).latitude == latitude
                && ((DPoint) o).longitude == longitude;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }
}
