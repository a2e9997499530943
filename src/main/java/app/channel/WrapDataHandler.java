/*
 * Forwards a wrapped protobuf request payload to the HTTP service and returns the result to the
 * caller as serialized PbChannelWrapDataResp bytes. Unlike the sibling handlers, the callback
 * receives a byte array, not null. The callback is invoked inside handleWrapData, once per
 * successfully parsed request. Only the pbReq type is forwarded, and every other type gets an
 * empty response.
 */
package app.channel;

import com.zendezo.module.common.http.IHttpService;
import com.dc.main.proto.local.PbChannel;

import com.google.protobuf.ByteString;
import app.services.ServiceCenter;

/**
 *@description:转发封装的网络请求，并把结果回传
 **/
public final class WrapDataHandler implements com.zendezo.module.common.channel.IChannelHandler {
    
    public WrapDataHandler() {
        super();
    }
    
    /**
     * Each parsed request leads to exactly one callback: the pbReq branch replies and returns, and
     * every other path reaches the final reply.
     */
    private final void handleWrapData(byte[] data, kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) throws com.google.protobuf.InvalidProtocolBufferException {
        PbChannel.PbChannelWrapDataReq req = PbChannel.PbChannelWrapDataReq.parseFrom(data);
        PbChannel.PbChannelWrapDataType type = req.getType();
        if (type != null) {
            switch (type) {
                case PbChannelWrapDataType_pbReq: {
                    IHttpService service = ServiceCenter.getService(IHttpService.class);
                    ByteString result;
                    if (service != null) {
                        result = service.wrapPbDataReq(req.getData());
                    } else {
                        result = null;
                    }
                    PbChannel.PbChannelWrapDataResp.Builder builder = PbChannel.PbChannelWrapDataResp.newBuilder();
                    // A null result, whether from a missing service or one returning null, leaves
                    // data unset, so the caller still gets a valid response with an empty data
                    // field.
                    if (result != null) {
                        builder.setData(result);
                    }
                    callback.invoke(builder.build().toByteArray());
                    // Returning here stops the fallback reply below from invoking the callback a
                    // second time.
                    return;
                }
                default:
                    break;
            }
        }
        // Types other than pbReq are answered with an empty response instead of being left without
        // a reply.
        callback.invoke(PbChannel.PbChannelWrapDataResp.newBuilder().build().toByteArray());
    }
    
    @java.lang.Override()
    public void handle(@org.jetbrains.annotations.NotNull()
    byte[] arguments, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) throws com.google.protobuf.InvalidProtocolBufferException {
        // A parse exception propagates from here, and in that case the callback is not invoked.
        handleWrapData(arguments, callback);
    }
}
