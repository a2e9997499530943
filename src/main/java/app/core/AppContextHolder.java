package app.core;

import android.content.Context;

/**
 * Holds the application context for the whole process; the Application sets it at start.
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    private Context appContext;

    private AppContextHolder() {
    }

    public void setAppContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getAppContext() {
        return appContext;
    }

    public Context getContext() {
        return appContext;
    }
}
