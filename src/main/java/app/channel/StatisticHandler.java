/*
 * Decodes a statistics request from the byte arguments and hands it to the statistics service
 * looked up in the service center. Plain events go through with their event name and string map,
 * while page events become page-start or page-end calls keyed by the "pageName" entry of that map.
 * The callback gets null once the request has been handled, and a malformed payload throws before
 * the callback runs.
 */
package app.channel;

import app.services.ServiceCenter;

import com.zendezo.module.common.statistics.IStatisticsService;
import com.dc.main.proto.local.PbChannel;

/**
 *@description:统计对接
 **/
public final class StatisticHandler implements com.zendezo.module.common.channel.IChannelHandler {
    /**
     * Passed to the service with each plain event; set only by the constructor.
     */
    public android.content.Context context;
    
    public StatisticHandler(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super();
        this.context = context;
    }
    
    @java.lang.Override()
    public void handle(@org.jetbrains.annotations.NotNull()
    byte[] arguments, @org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function1<java.lang.Object, kotlin.Unit> callback) throws com.google.protobuf.InvalidProtocolBufferException {
        // Handling runs before the reply, so a parse exception from handleStatistic propagates and
        // the callback is never invoked.
        handleStatistic(arguments);
        callback.invoke(null);
    }
    
    private final void handleStatistic(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        PbChannel.PbChannelStatisticReq statistics = PbChannel.PbChannelStatisticReq.parseFrom(data);
        PbChannel.PbChannelStatisticType type = statistics.getType();
        if (type != null) {
            switch (type) {
                case PbChannelStatisticType_event: {
                    // The service is looked up on every request; if none is registered, the event
                    // is dropped without error.
                    IStatisticsService service = ServiceCenter.getService(IStatisticsService.class);
                    if (service != null) {
                        service.onEvent(context, statistics.getEvent(), statistics.getStringsMap());
                    }
                    break;
                }
                case PbChannelStatisticType_pageEvent: {
                    // A missing key gives null here, which makes both page branches below do
                    // nothing.
                    String pageName = statistics.getStringsMap().get("pageName");
                    // Example: event "pageBegin" with strings {"pageName": "home"} calls
                    // onPageStart("home"); the break keeps it from reaching the pageEnd check, and
                    // any other event name does nothing.
                    if ("pageBegin".equals(statistics.getEvent()) && pageName != null) {
                        IStatisticsService service = ServiceCenter.getService(IStatisticsService.class);
                        if (service != null) {
                            service.onPageStart(pageName);
                        }
                        break;
                    }
                    if ("pageEnd".equals(statistics.getEvent()) && pageName != null) {
                        IStatisticsService service = ServiceCenter.getService(IStatisticsService.class);
                        if (service != null) {
                            service.onPageEnd(pageName);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
