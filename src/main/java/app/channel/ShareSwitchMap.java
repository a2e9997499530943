/*
 * Maps PbChannelShareType ordinals to case numbers, wechat to 1 and friend to 2; every other share
 * type stays at the default 0.
 */
package app.channel;

import com.dc.main.proto.local.PbChannel;

public final class ShareSwitchMap {
    public static final int[] $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelShareType = new int[PbChannel.PbChannelShareType.values().length];

    static {
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelShareType[PbChannel.PbChannelShareType.PbChannelShareType_wechat.ordinal()] = 1;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelShareType[PbChannel.PbChannelShareType.PbChannelShareType_friend.ordinal()] = 2;
    }
}
