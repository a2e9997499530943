/*
 * Prepares the updates directory for a wifi-gated update, then publishes a wifi event with no map
 * to the owner if the network check passes. Preparation failures are printed and ignored. A failed
 * check or publish is rethrown as a RuntimeException that keeps only the message.
 */
package core.setup;

import android.content.Context;
import android.util.Pair;
import android.webkit.ValueCallback;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Callable;

import update.UpdateFiles;
import util.SdkUtils;

/**
 * Wifi Update Callback
 */
public final class WifiUpdateCallback implements ValueCallback {

    public final UpdateController owner;

    public final Context context;

    public final Callable wifiCheck;

    public WifiUpdateCallback(final UpdateController owner, final Context context, final Callable wifiCheck) {
        this.owner = owner;
        this.context = context;
        this.wifiCheck = wifiCheck;
    }

    @Override
    public final void onReceiveValue(Object arg) {

        try {
            File dir = SdkUtils.getDir(context, "updates");

            File adoptedFile = null;
            SetupConfig current = SetupRuntime.current();
            if (current != null && current.params != null && current.params.path != null) {
                File candidateFile = new File(current.params.path);
                // The loaded config's path is reused only if its absolute path starts with the
                // updates directory's; any other path falls back to the controller's default file.
                if (candidateFile.getAbsolutePath().startsWith(dir.getAbsolutePath())) {
                    adoptedFile = candidateFile;
                }
            }

            UpdateFiles.prepare(dir, true, adoptedFile == null ? UpdateController.state(owner).getDefaultFile() : adoptedFile);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        try {
            // A null check counts as a pass. The exception thrown here is caught below and
            // rethrown with the same message.
            if (wifiCheck != null && !(Boolean) wifiCheck.call()) {
                throw new RuntimeException("Update should be in wifi network.");
            }
            owner.publish(new Pair<String, HashMap<String, String>>("sdk_ucm_wifi", null));
        } catch (final Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
