// Stand-in for the Umeng social SDK (a sign-in service, not rebuilt). No WeChat or QQ app is
// installed here, so asking for a user's profile answers an error, unless a test has set the
// profile the next request gives with setNextPlatformInfo, or made it cancel with setNextCancel.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> nextPlatformInfo;
    private static boolean nextCancel;

    private UMShareConfig shareConfig;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** For tests only: the profile the next getPlatformInfo answers. */
    public static void setNextPlatformInfo(Map<String, String> profile) {
        nextPlatformInfo = profile;
    }

    /** For tests only: the next getPlatformInfo is cancelled by the user. */
    public static void setNextCancel() {
        nextCancel = true;
    }

    public void setShareConfig(UMShareConfig config) {
        shareConfig = config;
    }

    /**
     * Contacts no app, unlike Umeng's UMShareAPI: it answers at once from what setNextPlatformInfo
     * or setNextCancel queued, cleared so it serves one call, else with onError.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = nextPlatformInfo;
        boolean cancel = nextCancel;
        nextPlatformInfo = null;
        nextCancel = false;
        listener.onStart(platform);
        if (cancel) {
            listener.onCancel(platform, ACTION_GET_PROFILE);
        } else if (profile == null) {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " is not available"));
        } else {
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        }
    }
}
