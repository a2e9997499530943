/*
 * Holds shared-preference key names as constants, plus a static appUrls string that the singleton
 * exposes through a getter and setter. Because the field is static, every caller reads and writes
 * one shared value, which starts empty.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class PrefKeys {
    @NotNull
    public static final String KEY_CURRENT_UID = "k_current_uid";
    @NotNull
    public static final String KEY_RONG_CLOUD_UID = "k_rong_cloud_uid";
    @NotNull
    public static final String KEY_USER_TICKET = "k_user_ticket";
    @NotNull
    public static final String KEY_CURRENT_CALL_NUMBER = "k_current_call_number";
    @NotNull
    public static final String KEY_NEED_SET_USERINFO = "k_need_set_userinfo";
    @NotNull
    public static final String KEY_CURRENT_ROOM_ID = "k_current_roomId";
    @NotNull
    public static final String KEY_APP_URLS = "app_urls";
    @NotNull
    public static final String KEY_SHARE_FROM_UID = "k_share_from_uid";
    @NotNull
    public static final String KEY_IS_DEBUG = "k_is_debug";
    @NotNull
    public static final String KEY_LAT = "k_lat";
    @NotNull
    public static final String KEY_LON = "k_lon";
    @NotNull
    public static final String KEY_ADD_STRING = "k_add_string";
    public static final PrefKeys INSTANCE = new PrefKeys();
    @NotNull
    public static String appUrls = "";

    @NotNull
    public final String getAppUrls() {
        return appUrls;
    }

    public final void setAppUrls(@NotNull String value) {
        // This changes only the static field. Nothing in this class writes the value under
        // KEY_APP_URLS.
        appUrls = value;
    }
}
