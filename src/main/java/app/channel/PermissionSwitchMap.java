/*
 * Holds four static lookup tables, each an int array indexed by a protobuf enum constant's ordinal
 * and sized to that enum's value count, so a constant's ordinal yields a small case number. One
 * table covers the permission operation type and three cover the permission type; the last of
 * those lists eight constants in a different order from the other two. All tables are filled once
 * in the static initializer.
 */
package app.channel;

import com.dc.main.proto.local.PbChannel;

public final class PermissionSwitchMap {
    /**
     * Allocated in its field initializer, which runs before the static block below, so the first
     * writes in that block find the array already present.
     */
    public static final int[] $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionOptType = new int[PbChannel.PbChannelPermissionOptType.values().length];
    /**
     * The three permission-type tables have no initializer and are assigned inside the static
     * block before their entries are written.
     */
    public static final int[] $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType;
    public static final int[] $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$;
    public static final int[] $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$;

    static {
        // Entries that are never assigned stay 0, so any operation type other than open_setting
        // (1) and check (2) maps to 0.
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionOptType[PbChannel.PbChannelPermissionOptType.PbChannelPermissionOptType_open_setting.ordinal()] = 1;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionOptType[PbChannel.PbChannelPermissionOptType.PbChannelPermissionOptType_check.ordinal()] = 2;
        // Each table is allocated just before it is filled; writing an entry first would hit a
        // null array.
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType = new int[PbChannel.PbChannelPermissionType.values().length];
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_mic.ordinal()] = 1;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_location.ordinal()] = 2;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_ext_storage.ordinal()] = 3;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_camera.ordinal()] = 4;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_album.ordinal()] = 5;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType[PbChannel.PbChannelPermissionType.PbChannelPermissionType_phone_state.ordinal()] = 6;
        // Holds the same six mappings as the table above, from mic at 1 through phone_state at 6.
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$ = new int[PbChannel.PbChannelPermissionType.values().length];
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_mic.ordinal()] = 1;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_location.ordinal()] = 2;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_ext_storage.ordinal()] = 3;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_camera.ordinal()] = 4;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_album.ordinal()] = 5;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_phone_state.ordinal()] = 6;
        // Uses its own numbering: camera maps to 2 here but to 4 in the two tables above, so a
        // case number only has meaning against the table it came from.
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$ = new int[PbChannel.PbChannelPermissionType.values().length];
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_mic.ordinal()] = 1;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_camera.ordinal()] = 2;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_album.ordinal()] = 3;
        // ony_key and push appear only in this table; in the other two they map to 0.
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_ony_key.ordinal()] = 4;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_ext_storage.ordinal()] = 5;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_phone_state.ordinal()] = 6;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_location.ordinal()] = 7;
        $SwitchMap$com$dc$main$proto$local$PbChannel$PbChannelPermissionType$$[PbChannel.PbChannelPermissionType.PbChannelPermissionType_push.ordinal()] = 8;
    }
}
