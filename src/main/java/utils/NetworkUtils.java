/*
 * Maps the active network's legacy type to one of four strings; any other type, such as Ethernet
 * or a VPN, gives "OTHER".
 */
package utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    /**
     * "WIFI", "MOBILE" or "OTHER" for the connected active network, "NONE" when not connected.
     */
    @SuppressLint("MissingPermission")
    public static String getNetWorkStatus(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // A missing ConnectivityManager, no active network, and a network still connecting all
        // give "NONE".
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        int type = info.getType();
        return type == ConnectivityManager.TYPE_WIFI ? "WIFI" : type == ConnectivityManager.TYPE_MOBILE ? "MOBILE" : "OTHER";
    }
}
