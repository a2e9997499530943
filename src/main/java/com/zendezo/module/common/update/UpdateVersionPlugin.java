/*
 * Downloads an APK update when the Dart side asks for one, and streams its progress back over an
 * event channel. When the plugin is attached, it keeps the application context and registers
 * itself as the stream handler. Each listen call carries a map with a download URL and a version,
 * which is checked before a new updater is built and started. The updater's callbacks push one
 * shared status map through the event sink, or report failures as sink errors. Cancelling the
 * stream cancels the most recent updater.
 */
package com.zendezo.module.common.update;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.king.app.updater.UpdateConfig;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.king.app.updater.AppUpdater;

import com.king.app.updater.callback.UpdateCallback;

/**
 *   版本更新插件
 *
 */
public class UpdateVersionPlugin implements FlutterPlugin, EventChannel.StreamHandler {

    public static final String TAG = "版本更新plugin";

    /**
     * Holds the updater from the latest listen call so that onCancel can stop it; each new listen
     * call replaces it.
     */
    public AppUpdater update;
    public Context context;

    private void init(BinaryMessenger binaryMessenger){

        // The channel name must match the one the Dart side listens on; nothing is sent until a
        // listen call arrives.
        EventChannel eventChannel = new EventChannel(binaryMessenger,"plugins.dc.voice.app.update_version");

        eventChannel.setStreamHandler(this);

    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        // onListen uses this context to build the updater, so attachment must happen before any
        // listen call.
        this.context = binding.getApplicationContext();

        init(binding.getBinaryMessenger());
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    }

    @Override
    public void onListen(Object o, EventChannel.EventSink events) {

        // All callbacks of one download share this map, so every event carries all the keys set so
        // far: a progress event still has start true and error false.
        final Map<String, Object> data = new HashMap<>();

        if (!(o instanceof Map)){

            events.error(TAG , "下载参数错误" , o);
            return;
        }

        HashMap<String,Object> args = (HashMap<String, Object>) o;

        String downLoadUrl = (String) args.get("downLoadUrl");
        String appVersion = (String) args.get("appVersion");

        int appInt = 0;

        if (appVersion != null && !TextUtils.isEmpty(appVersion)){
            // Dots are removed and the remaining digits are read as one integer, so "1.2.3"
            // becomes 123; a null or empty version leaves 0.
            appInt = Integer.parseInt(appVersion.replace("." , ""));
        }

        // URLs shorter than five characters, or not starting with http, are rejected before any
        // download starts.
        if (downLoadUrl == null || downLoadUrl.length() < 5){

            events.error(TAG , "URL错误" , o);
            return;
        }

        if (!downLoadUrl.startsWith("http")){
            events.error(TAG , "URL错误" , o);
            return;
        }

        UpdateConfig config = new UpdateConfig();
        config.setUrl(downLoadUrl);
        config.setFilename("fenririx.apk");
        config.setVersionCode(Integer.valueOf(appInt));

        update = new AppUpdater(context, config).setCallback(new UpdateCallback() {

            private void sendState(){
                events.success(data);
            }

            @Override
            public void onStart(String url) {

                data.put("start" , true);
                data.put("cancel" , true);
                data.put("done" , false);
                data.put("error" , false);
                data.put("percent" , 1);
                sendState();

            }

            @Override
            public void onCancel() {

                events.error(TAG , "下载取消" , o);
            }

            @Override
            public void onProgress(long progress, long total, boolean isChange) {

                // The division is done in double so it is not truncated to zero first: 512 of 2048
                // bytes gives 25. A zero percent or an unchanged step is not sent.
                int percent = (int) (progress * 1.0 / total * 100);
                if (isChange && percent > 0){
                    data.put("percent" , percent);
                    sendState();
                }
            }

            @Override
            public void onInstall(boolean isSilent) {

            }

            @Override
            public void onDone(File outFile) {
                data.put("done" , true);
                data.put("percent" , 100);
                sendState();
            }

            @Override
            public void onError(Exception e) {
                // Failures reach Dart as a stream error with the exception text; the original
                // arguments are passed as details.
                events.error(TAG , e.toString() , o);
            }
        });

        update.start();

    }

    @Override
    public void onCancel(Object o) {


        // Stays null until the first valid listen call, so a cancel before then does nothing.
        if (update != null){
            update.cancel();
        }
    }


}
