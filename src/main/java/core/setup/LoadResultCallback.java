/*
 * Handles a finished load task. A task without a config fails the controller; otherwise the config
 * is recorded as loaded, a background task on the setup executor runs the load, and event 5 is
 * reported.
 */
package core.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.internal.setup.UCSetupException;

/**
 * Load Result Callback
 */
public final class LoadResultCallback implements ValueCallback {

    public final SetupController owner;

    public LoadResultCallback(final SetupController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(final Object arg) {
        final LoadTask result = (LoadTask) arg;
        if (result.getConfig() == null) {
            owner.fail(new UCSetupException(4001, String.format("Task [%s] report success but no loaded UCM.", result.getClass().getName())));
            return;
        }
        final SetupConfig config = result.getConfig();
        SetupController.setLoaded(owner, config);

        // Errors from starting the background task are only printed, so the report below still
        // runs.
        try {
            new Task<>(new LoadRunnable(this, result, config)).setExecutor(SetupRuntime.executor()).start();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        SetupReporter.report(5);
    }
}
