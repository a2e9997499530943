// Stand-in for the Baidu geofence SDK's DistrictItem (not served by a registry): a district's
// name, city code and administrative code, equal to any DistrictItem with the same three values.
package com.baidu.geofence.model;

import android.os.Parcel;

import java.util.Objects;

public class DistrictItem {
    private final String districtName;
    private final String cityCode;
    private final String adcode;

    public DistrictItem(String districtName, String cityCode, String adcode) {
        this.districtName = districtName;
        this.cityCode = cityCode;
        this.adcode = adcode;
    }

    /** Reads name, city code, adcode; the second argument is the creator's unused access marker. */
    public DistrictItem(Parcel in, Object unused) {
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DistrictItem)) {
            return false;
        }
        DistrictItem other = (DistrictItem) o;
        return Objects.equals(districtName, other.districtName)
                && Objects.equals(cityCode, other.cityCode) && Objects.equals(adcode, other.adcode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(districtName, cityCode, adcode);
    }
}
