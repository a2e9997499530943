// Small replacement for the app-updater library's AppUpdater (com.king.app.updater, not served by
// any registry): downloads the configured URL on a background thread into the app's files under the
// configured file name, reporting to the callback on the main thread; installs nothing.
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.king.app.updater.callback.UpdateCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdater {
    private final Context context;
    private final UpdateConfig config;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UpdateCallback callback;
    private volatile Call call;
    private volatile boolean cancelled;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context;
        this.config = config;
    }

    public AppUpdater setCallback(UpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        new Thread(this::download, "AppUpdater").start();
    }

    public void cancel() {
        cancelled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    private void download() {
        String url = config.getUrl();
        File file = new File(context.getFilesDir(), config.getFilename());
        report(() -> callback.onStart(url));
        try {
            call = new OkHttpClient().newCall(new Request.Builder().url(url).build());
            if (cancelled) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                long total = response.body().contentLength();
                long progress = 0;
                long lastPercent = -1;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        progress += n;
                        long percent = total > 0 ? progress * 100 / total : -1;
                        boolean isChange = percent != lastPercent || total <= 0;
                        lastPercent = percent;
                        long done = progress;
                        report(() -> callback.onProgress(done, total, isChange));
                    }
                }
            }
            if (cancelled) {
                throw new IOException("Canceled");
            }
            // Only onDone is reported once the file is written; onInstall is never called, unlike
            // the library, which goes on to install the downloaded package.
            report(() -> callback.onDone(file));
        } catch (Exception e) {
            file.delete();
            report(cancelled ? () -> callback.onCancel() : () -> callback.onError(e));
        }
    }

    private void report(Runnable event) {
        main.post(event);
    }
}
