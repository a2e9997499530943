/*
 * Answers a channel request by zipping the logs through Logger, logging the resulting path, and
 * returning that path to the caller as an encoded PbChannelLogZipResp.
 */
package app.channel;

import com.zendezo.module.common.channel.IChannelHandler;
import app.log.Logger;

import com.dc.main.proto.local.PbChannel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ZipLogChannelHandler implements IChannelHandler {

    private final void sendZipPath(byte[] data, Function1<Object, Unit> callback) {
        String path = Logger.zipLogs();
        Logger.info("test", "zip path=" + path);
        // The response is built fresh on each request and holds only the zip path.
        PbChannel.PbChannelLogZipResp.Builder builder = PbChannel.PbChannelLogZipResp.newBuilder().setPath(path);
        callback.invoke(builder.build().toByteArray());
    }

    @Override
    public void handle(@NotNull byte[] arguments, @NotNull Function1<Object, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        sendZipPath(arguments, callback);
    }
}
