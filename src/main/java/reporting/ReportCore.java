/*
 * Events queue in memory under the instance lock. report appends to the queue. flush takes a
 * snapshot and clears the queue inside the lock, then calls the listener outside it. The listener
 * is a static field shared by every caller and is set through setListener.
 */
package reporting;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import report.ReportManager;

/**
 * Keeps reported events until flush hands them to the listener.
 */
public final class ReportCore {

    public static final String TAG = "ReportCore";

    public static final ReportCore instance = new ReportCore();

    private static ReportManager.ReportListener listener;

    private final List<JSONObject> pending = new ArrayList<>();

    public static void setListener(ReportManager.ReportListener reportListener) {
        listener = reportListener;
    }

    /**
     * Keeps the event as {"eventId", "desc", "millis"} until the next flush.
     */
    public synchronized void report(boolean eventId, String desc, int millis) {
        try {
            // Any JSONException is only logged, and the event is then not queued.
            pending.add(new JSONObject().put("eventId", eventId).put("desc", desc).put("millis", millis));
        } catch (JSONException e) {
            logError(e);
        }
    }

    /**
     * Hands each kept event to the listener, oldest first, and forgets them. Without a listener
     * the events stay kept.
     */
    public void flush() {
        List<JSONObject> events;
        // The listener is read once before locking, so a listener set during a flush takes effect
        // on the next flush.
        ReportManager.ReportListener current = listener;
        synchronized (this) {
            if (current == null) {
                return;
            }
            // Copying and clearing under the same lock means an event reported during delivery
            // lands in the emptied queue for the next flush, and no event is delivered twice.
            events = new ArrayList<>(pending);
            pending.clear();
        }
        for (JSONObject event : events) {
            current.onReport(event);
        }
    }

    public static void logError(Throwable error) {
        Log.e(TAG, "report failed", error);
    }
}
