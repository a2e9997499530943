// Small replacement for the app-updater library's UpdateCallback (com.king.app.updater, not served
// by any registry): what AppUpdater reports, on the main thread.
package com.king.app.updater.callback;

import java.io.File;

public interface UpdateCallback {
    void onStart(String url);

    void onProgress(long progress, long total, boolean isChange);

    void onDone(File outFile);

    void onError(Exception e);

    void onCancel();

    void onInstall(boolean isSilent);
}
