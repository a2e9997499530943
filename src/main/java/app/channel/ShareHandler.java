package app.channel;

import app.sign.ShareHelper;
import app.sign.ToastHelper;
import app.log.Logger;

import com.dc.main.proto.local.PbChannel;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *@description:处理分享，如分享到微信、朋友圈
 **/
@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0012\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\fH\u0002J&\u0010\r\u001a\u00020\n2\u0006\u0010\u000e\u001a\u00020\f2\u0014\u0010\u000f\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0011\u0012\u0004\u0012\u00020\n0\u0010H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u0006X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u0012", d2 = {"Lcom/zendezo/module/common/channel/handler/ShareHandler;",
        "Lcom/zendezo/module/common/channel/IChannelHandler;", "context", "Landroid/app/Activity;",
        "(Landroid/app/Activity;)V", "tag", "", "getTag", "()Ljava/lang/String;", "handleShare", "", "data", "",
        "invoker", "arguments", "callback", "Lkotlin/Function1;", "", "module_pureRelease"}, k = 1, mv = {1, 1, 16})
public final class ShareHandler implements com.zendezo.module.common.channel.IChannelHandler {
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String tag = "\u5206\u4eab";
    public android.app.Activity activity;
    
    public ShareHandler(@org.jetbrains.annotations.NotNull()
    android.app.Activity context) {
        super();
        activity = context;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTag() {
        return tag;
    }
    
    @java.lang.Override()
    public void handle(@org.jetbrains.annotations.NotNull()
    byte[] arguments, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) throws com.google.protobuf.InvalidProtocolBufferException {
        handleShare(arguments);
        callback.invoke(null);
    }
    
    private final void handleShare(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        PbChannel.PbChannelShareReq req = PbChannel.PbChannelShareReq.parseFrom(data);
        PbChannel.PbChannelShareType type = req.getType();
        SHARE_MEDIA media;
        if (type != null) {
            switch (type) {
                case PbChannelShareType_wechat:
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case PbChannelShareType_friend:
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                default:
                    media = null;
                    break;
            }
        } else {
            media = null;
        }
        if (media != null) {
            // 有图片时分享图片，否则分享链接
            if (req.getImg() != null && req.getImg().size() != 0) {
                ShareHelper.INSTANCE.shareImage(activity, req.getImg().toByteArray(), media, new UMShareListener() {
                    @java.lang.Override()
                    public void onError(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia, @org.jetbrains.annotations.Nullable() java.lang.Throwable throwable) {
                        if (throwable != null) {
                            ToastHelper.show(throwable.getLocalizedMessage());
                            Logger.error(getTag(), throwable.toString());
                        }
                    }

                    @java.lang.Override()
                    public void onCancel(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}

                    @java.lang.Override()
                    public void onResult(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}

                    @java.lang.Override()
                    public void onStart(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}
                });
            } else {
                ShareHelper.INSTANCE.shareWeb(activity, req.getUrl(), req.getTitle(), req.getContext(), req.getImg().toByteArray(), media,
                        new UMShareListener() {
                    @java.lang.Override()
                    public void onError(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia, @org.jetbrains.annotations.Nullable() java.lang.Throwable throwable) {
                        if (throwable != null) {
                            ToastHelper.show(throwable.getLocalizedMessage());
                            Logger.error(getTag(), throwable.toString());
                        }
                    }

                    @java.lang.Override()
                    public void onCancel(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}

                    @java.lang.Override()
                    public void onResult(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}

                    @java.lang.Override()
                    public void onStart(@org.jetbrains.annotations.Nullable() SHARE_MEDIA shareMedia) {}
                });
            }
        }
    }
}
