/*
 * Static logging front end over android.util.Log. One tag and one on/off switch, both public
 * static and changeable at runtime, apply to every level. Each message is written as from + "#" +
 * msg, and every method returns before building that string when logging is off.
 */
package app.logging;

import android.util.Log;

/**
 * 日志
 */
public class RpLogger {

    /**
     * Shared by all calls, so setTag changes the tag of every later log line across the app.
     */
    public static String tag = "RPVerify";

    public static void setTag(String customTag) {
        tag = customTag;
    }

    public static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        RpLogger.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void error(String from, String msg) {
        if (!enabled) {
            return;
        }
        Log.e(tag, from + "#" + msg);
    }

    public static void info(String from, String msg) {
        if (!enabled) {
            return;
        }
        Log.i(tag, from + "#" + msg);
    }

    public static void verbose(String from, String msg) {
        if (!enabled) {
            return;
        }
        Log.v(tag, from + "#" + msg);
    }

    public static void warn(String from, String msg) {
        if (!enabled) {
            return;
        }
        Log.w(tag, from + "#" + msg);
    }

    public static void debug(String from, String msg) {
        if (!enabled) {
            return;
        }
        // Messages longer than 4000 chars are split into chunks, each with the from# prefix. A
        // 9000-char message gives chunks 0–4000, 4000–8000 and 8000–9000; a message of exactly
        // 4000 chars stays one line.
        if (msg.length() > 4000) {
            for (int i = 0; i < msg.length(); i += 4000) {
                if (i + 4000 < msg.length()) {
                    Log.d(tag, from + "#" + msg.substring(i, i + 4000));
                } else {
                    Log.d(tag, from + "#" + msg.substring(i, msg.length()));
                }
            }
        } else {
            Log.d(tag, from + "#" + msg);
        }
    }

    public static void infoFormatted(String from, String msg, Object... args) {
        if (!enabled) {
            return;
        }
        // Formatting runs only when logging is enabled; a pattern that does not match args throws
        // from String.format.
        msg = String.format(msg, args);
        Log.i(tag, from + "#" + msg);
    }

    public static void errorWithCause(String from, String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e(tag, from + "#" + msg, throwable);
    }

    public static void errorThrowable(String msg, Throwable throwable) {
        if (!enabled) {
            return;
        }
        Log.e(tag, msg, throwable);
    }

}
