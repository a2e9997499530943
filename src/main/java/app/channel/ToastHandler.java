/*
 * Parses a toast request from the byte arguments and shows its message text through ToastHelper.
 * The normal, success and error types are displayed the same way, and any other type shows
 * nothing. The callback then gets null, or never runs if parsing throws.
 */
package app.channel;

import app.sign.ToastHelper;

import com.dc.main.proto.local.PbChannel;

/**
 *@description:处理Toast提示
 **/
public final class ToastHandler implements com.zendezo.module.common.channel.IChannelHandler {
    
    public ToastHandler() {
        super();
    }
    
    @java.lang.Override()
    public void handle(@org.jetbrains.annotations.NotNull()
    byte[] arguments, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) throws com.google.protobuf.InvalidProtocolBufferException {
        // A malformed payload throws here, so the callback below is skipped.
        handleToast(arguments);
        callback.invoke(null);
    }
    
    private final void handleToast(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        PbChannel.PbChannelToast toast = PbChannel.PbChannelToast.parseFrom(data);
        PbChannel.PbChannelToastType type = toast.getType();
        if (type != null) {
            // The type only decides whether the message is shown; each listed case makes the same
            // call.
            switch (type) {
                case PbChannelToastType_normal:
                    ToastHelper.show(toast.getMessage());
                    break;
                case PbChannelToastType_success:
                    ToastHelper.show(toast.getMessage());
                    break;
                case PbChannelToastType_error:
                    ToastHelper.show(toast.getMessage());
                    break;
                default:
                    break;
            }
        }
    }
}
