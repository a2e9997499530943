// Stand-in for Umeng share's PlatformConfig: records the WeChat and QQ ids, keys and file-provider
// authorities it is given, so they can be read back with get(name).
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<String, String> values = new HashMap<>();

    public static synchronized void setWeixin(String appId, String appKey) {
        values.put("weixin.id", appId);
        values.put("weixin.key", appKey);
    }

    public static synchronized void setWXFileProvider(String authority) {
        values.put("weixin.fileProvider", authority);
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        values.put("qq.id", appId);
        values.put("qq.key", appKey);
    }

    public static synchronized void setQQFileProvider(String authority) {
        values.put("qq.fileProvider", authority);
    }

    /** One of weixin.id, weixin.key, weixin.fileProvider, qq.id, qq.key, qq.fileProvider. */
    public static synchronized String get(String name) {
        return values.get(name);
    }
}
