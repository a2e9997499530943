package app.sign;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares an image or a web page to one platform through the Umeng share action.
 */
public final class ShareHelper {
    public static final ShareHelper INSTANCE = new ShareHelper();

    private ShareHelper() {
    }

    public void shareImage(Activity activity, byte[] image, SHARE_MEDIA media, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(new UMImage(activity, image))
                .setCallback(listener)
                .share();
    }

    public void shareWeb(Activity activity, String url, String title, String text, byte[] thumb, SHARE_MEDIA media, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(new UMImage(activity, thumb));
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(listener)
                .share();
    }
}
