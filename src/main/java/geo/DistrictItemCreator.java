/*
 * Parcelable creator for DistrictItem. createFromParcel rebuilds an item from a Parcel, and
 * newArray allocates a DistrictItem array, both through typed helper methods.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.geofence.model.DistrictItem;

public final class DistrictItemCreator implements Parcelable.Creator {
    public DistrictItem readItem(Parcel parcel) {
        return new DistrictItem(parcel, null);
    }

    public DistrictItem[] newItemArray(int size) {
        return new DistrictItem[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readItem(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newItemArray(size);
    }
}
