/*
 * Static front over ReportCore for setting the listener, reporting events and flushing, plus a
 * throttled upload. reportIfDue initialises SdkConfig with the context, then compares seconds
 * since boot with the shared lastReportTime. It calls Uploader.upload at most once every ten
 * minutes. Any exception goes to ReportCore.logError, and the method then returns false.
 */
package report;

import android.content.Context;
import android.os.SystemClock;

import sdk.SdkConfig;

import reporting.ReportCore;

import upload.Uploader;

import org.json.JSONObject;

/**
 * 数据上报管理类
 *
 */
public class ReportManager {

    /**
     * 当前上次上报的系统启动时间
     */
    public static long lastReportTime = 0;
    /**
     * 设置上报监听事件
     */
    public static void setListener(ReportListener listener) {
        ReportCore.setListener(listener);
    }

    /**
     * 上报事件信息
     */
    public static void report(boolean eventId, String desc, int millis) {
        ReportCore.instance.report(eventId, desc, millis);
    }

    public static void flush() {
        ReportCore.instance.flush();
    }

    /**
     * 每隔10分钟最多上报一次
     *
     * @return 是否执行了上报
     */
    public static boolean reportIfDue(Context context) {
        try {
            SdkConfig.getInstance().init(context);

            // 每10分钟上报一次
            long currentTime = SystemClock.elapsedRealtime() / 1000;
            // lastReportTime starts at 0, so on a device booted 300 s ago 300 < 600 gives no
            // upload. The first upload needs ten minutes of uptime.
            if(currentTime - lastReportTime < 10 * 60) {
                return false;
            }
            // The time is stored before uploading, so an upload that throws still blocks further
            // attempts for ten minutes.
            lastReportTime = currentTime;

            Uploader.upload(context);

            return true;
        } catch (Exception e) {
            ReportCore.logError(e);
            return false;
        }
    }

    /**
     * 自定义上报数据事件回调
     */
    public interface ReportListener {

        /**
         * 自定义上报事件
         *
         * @param report 上报事件概述
         */
        void onReport(JSONObject report);
    }

}
