/*
 * upload flushes ReportCore's queue; with no listener set, the events stay queued for a later
 * call.
 */
package upload;

import android.content.Context;

import reporting.ReportCore;

/**
 * Hands the pending reports on.
 */
public final class Uploader {

    /**
     * Passes every pending report to the report listener through ReportCore.
     */
    public static void upload(Context context) {
        ReportCore.instance.flush();
    }
}
