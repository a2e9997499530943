// Stand-in for the Umeng social SDK's share action (a share service, not rebuilt). No WeChat app
// is installed here, so every share answers an error through the listener. The last action shared
// is kept (platform and media) and can be read with getLastShared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction lastShared;

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public static ShareAction getLastShared() {
        return lastShared;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public Object getMedia() {
        return media;
    }

    /**
     * Opens no share screen, unlike Umeng's ShareAction: a set listener gets onStart then onError,
     * never onResult.
     */
    public void share() {
        lastShared = this;
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new IllegalStateException(platform + " is not available"));
        }
    }
}
