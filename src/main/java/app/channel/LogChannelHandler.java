/*
 * Decodes a channel message into a PbChannelLog record and writes its tag and message to Logger at
 * the matching level. It then reports completion to the caller through the callback with a null
 * payload, and keeps no state between calls.
 */
package app.channel;

import com.zendezo.module.common.channel.IChannelHandler;
import app.log.Logger;

import com.dc.main.proto.local.PbChannel;
import com.google.protobuf.InvalidProtocolBufferException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * 日志
 */
public final class LogChannelHandler implements IChannelHandler {


    @Override
    public void handle(@NotNull byte[] arguments, @NotNull Function1<Object, Unit> callback) throws InvalidProtocolBufferException {
        // Both checks fail fast on null before any parsing happens.
        Intrinsics.checkParameterIsNotNull(arguments, "arguments");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        handleLog(arguments);
        // Reached only after parsing succeeds; a malformed payload throws from handleLog, so the
        // callback is never invoked.
        callback.invoke(null);
    }

    private void handleLog(byte[] data) throws InvalidProtocolBufferException {

        // 写日志
        PbChannel.PbChannelLog log = PbChannel.PbChannelLog.parseFrom(data);
        PbChannel.PbChannelLogLevel level = log.getLevel();
        // A null level logs nothing, but handle still invokes the callback.
        if (level == null) return;
        switch (level) {
            case PbChannelLogLevel_debug:
                Logger.debug(log.getTag(), log.getMessage());
                break;
            case PbChannelLogLevel_info:
                Logger.info(log.getTag(), log.getMessage());
                break;
            case PbChannelLogLevel_warning:
                Logger.warn(log.getTag(), log.getMessage());
                break;
            case PbChannelLogLevel_error:
                Logger.error(log.getTag(), log.getMessage());
                break;
            // Any level without a case here is dropped without logging.
            default:
                break;
        }
    }
}
