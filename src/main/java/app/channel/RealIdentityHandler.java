package app.channel;

import android.app.Application;

import com.zendezo.module.common.channel.IChannelHandler;

import com.alibaba.security.realidentity.RPVerify;
import com.dc.main.proto.local.PbChannel;
import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

@Metadata(
        bv = {1, 0, 3},
        d1 = {"\u0000*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\u0012\n\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0003\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J&\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0014\u0010\f\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0012\u0004\u0012\u00020\t0\rH\u0002J&\u0010\u000f\u001a\u00020\t2\u0006\u0010\u0010\u001a\u00020\u000b2\u0014\u0010\f\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u000e\u0012\u0004\u0012\u00020\t0\rH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004\u00a8\u0006\u0011"},
        d2 = {"Lcom/zendezo/module/common/channel/handler/RealIdentifyHandler;", "Lcom/zendezo/module/common/channel/IChannelHandler;", "context", "Landroid/app/Application;", "(Landroid/app/Application;)V", "getContext", "()Landroid/app/Application;", "setContext", "handleWrap", "", "data", "", "callback", "Lkotlin/Function1;", "", "invoker", "arguments", "module_pureRelease"},
        k = 1,
        mv = {1, 1, 16}
)

public final class RealIdentityHandler implements IChannelHandler {

    public RealIdentityHandler(@NotNull Application context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    private final void handleRealIdentity(byte[] data, Function1<Object, Unit> callback) throws InvalidProtocolBufferException {
        PbChannel.PbChannelRealIdentityReq req = PbChannel.PbChannelRealIdentityReq.parseFrom(data);
        RPVerify.start(this.context, req.getVerifyToken(), new RealIdentityListener(callback));
    }

    @NotNull
    public Application context;

    @NotNull
    public final Application getContext() {
        return this.context;
    }

    public final void setContext(@NotNull Application context) {
        Intrinsics.checkParameterIsNotNull(context, "<set-?>");
        this.context = context;
    }

    @Override
    public void handle(@NotNull byte[] arguments, @NotNull Function1<Object, Unit> callback) throws InvalidProtocolBufferException {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        handleRealIdentity(arguments, callback);
    }
}
