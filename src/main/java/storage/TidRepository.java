/*
 * A lazily created singleton over one private preferences file; the first caller's application
 * context is kept, and later contexts are ignored.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last tid and its key in SharedPreferences.
 */
public final class TidRepository {

    public static final String PREFS_NAME = "tid_store";
    public static final String KEY_TID = "tid";
    public static final String KEY_KEY = "key";

    private static TidRepository instance;

    private final SharedPreferences prefs;

    private TidRepository(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized TidRepository getInstance(Context context) {
        if (instance == null) {
            // Storing the application context rather than the given one means an activity passed
            // here is not retained.
            instance = new TidRepository(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces the stored tid and key together.
     */
    public void save(String tid, String key) {
        // Both keys go through one editor, so they are committed together; apply updates memory at
        // once and writes to disk in the background.
        prefs.edit().putString(KEY_TID, tid).putString(KEY_KEY, key).apply();
    }
}
