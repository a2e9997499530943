/*
 * Parcelable creator for DPoint. The untyped interface methods delegate to typed helpers that
 * rebuild a point from a Parcel or allocate a DPoint array.
 */
package geo;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.geofence.model.DPoint;

public final class DPointCreator implements Parcelable.Creator {
    public DPoint readPoint(Parcel parcel) {
        return new DPoint(parcel, null);
    }

    public DPoint[] newPointArray(int size) {
        return new DPoint[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return readPoint(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newPointArray(size);
    }
}
