/*
 * Logs each setup result for the update controller and stops the reported task once
 * SdkUtils.isEmpty finds SetupRuntime holding a current config.
 */
package core.setup;

import android.webkit.ValueCallback;

import util.SdkLog;
import util.SdkUtils;

/**
 * Setup Callback
 */
public final class SetupCallback implements ValueCallback {

    public final UpdateController owner;

    public SetupCallback(final UpdateController owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceiveValue(final Object arg) {
        final Task result = (LoadTask) arg;
        SdkLog.log(UpdateController.tag(), "setup callback.");
        if (!SdkUtils.isEmpty(SetupRuntime.current())) {
            result.stop();
        }
    }
}
