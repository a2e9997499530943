/*
 * get reads the whole preferences map for one key and casts the value to the default's type
 * unchecked.
 */
package prefs;

import android.content.Context;

import app.core.AppContextHolder;

/**
 * Reads the app's preferences file NAME (keys in app.core.PrefKeys).
 */
public final class SharedPreferenceUtils {
    public static final String NAME = "app_prefs";

    /**
     * The value stored under key, or defaultValue when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        Object value = AppContextHolder.INSTANCE.getAppContext()
                .getSharedPreferences(NAME, Context.MODE_PRIVATE).getAll().get(key);
        // A value stored with another type passes this cast and throws ClassCastException where
        // the caller uses it; for example, get("k", 0) on a stored String fails on assignment to
        // Integer.
        return value != null ? (T) value : defaultValue;
    }
}
