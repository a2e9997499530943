/*
 * A single-method contract through which a BDLocation result is handed to a receiver.
 */
package location;

import com.baidu.location.BDLocation;

public interface LocationReceiver {
	
    /**
     * 接收位置信息
     *
     * @param location
     */
    public void onReceiveLocation(BDLocation location);
}
