// Stand-in for Umeng's UMConfigure: records the app key, channel, device type and push secret of
// the last init and the log flag, so they can be read back.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Only keeps the values of the last init call, unlike Umeng's UMConfigure, which also starts the
 * SDK.
 */
public class UMConfigure {
    private static boolean initialized;
    private static String appKey;
    private static String channel;
    private static int deviceType;
    private static String pushSecret;
    private static boolean logEnabled;

    public static void init(Context context, String key, String channelName, int type, String secret) {
        appKey = key;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static String getPushSecret() {
        return pushSecret;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
