package location;

import com.baidu.location.BDLocation;

/**
 * Only onReceiveLocation must be implemented; the other callbacks have empty bodies, so subclasses
 * override just the ones they need.
 */
public abstract class LocationCallback {
    /**
     * 定位服务的状态信息
     *
     * @param locationChangeEvent
     * @param status
     * @param statusCodeEnum
     */
    public void onStatusChanged(int locationChangeEvent, int status, String statusCodeEnum){}

    /**
     * 单次实时定位的结果回调
     *
     * @param location
     */
    public abstract void onReceiveLocation(BDLocation location);

    /**
     * 返回某次异步定位的结果。
     * @param location
     */
    public void onReceiveDeferredLocation(BDLocation location){}

    /**
     * 位置服务提供者状态变化
     *
     * @param provider
     * @param status
     */
    public void onProviderStatusChanged(String provider, int status){}

    /**
     * 某个位置提供者已经禁用
     *
     * @param provider
     */
    public void onProviderDisabled(String provider){}
}
