/*
 * Rebuilds BDLocation objects from a Parcel and creates arrays of them, so the location type can
 * be read back after parceling.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.location.BDLocation;

public final class LocationCreator implements Parcelable.Creator<BDLocation> {

    /*
     * 反序列化
     */
    @Override
    public BDLocation createFromParcel(Parcel in) {
        return new BDLocation(in);
    }

    /*
     * 以数组形式，创建数组实体
     */
    @Override
    public BDLocation[] newArray(int size) {
        return new BDLocation[size];
    }
}
