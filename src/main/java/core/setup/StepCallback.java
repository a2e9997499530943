/*
 * Logs each outcome prefixed with the step's session path, and only in debuggable builds because
 * SdkLog writes nothing otherwise; it does not change the step.
 */
package core.setup;

import android.webkit.ValueCallback;

import util.SdkLog;

/**
 * Receives the outcome of each check job of a step.
 */
public final class StepCallback implements ValueCallback<Object> {

    public final SetupStep step;

    public StepCallback(SetupStep step) {
        this.step = step;
    }

    @Override
    public void onReceiveValue(Object outcome) {
        SdkLog.log("StepCallback", step.params.path + ": " + outcome);
    }
}
