/*
 * An eager singleton that keeps only the application context, so holding it never retains an
 * activity; calling init again replaces the stored context.
 */
package sdk;

import android.content.Context;

/**
 * The SDK's settings; init binds them to the application.
 */
public final class SdkConfig {

    private static final SdkConfig instance = new SdkConfig();

    private Context appContext;

    public static SdkConfig getInstance() {
        return instance;
    }

    /**
     * Keeps the application context of context; a null context throws NullPointerException.
     */
    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
