/*
 * Checks ReportManager's static event queue and its ten-minute upload timer. Events wait until a
 * flush hands them, oldest first, to the listener. All state is static, so each test sets the
 * listener itself.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import reporting.ReportCore;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    @Test
    public void flushHandsReportedEventsToTheListenerInOrder() throws Exception {
        List<JSONObject> got = new ArrayList<>();
        ReportManager.setListener(null);
        ReportManager.report(true, "kept before a listener", 5);
        // With no listener, this flush keeps the event, and it arrives first once a listener is
        // set.
        ReportManager.flush();
        ReportManager.setListener(got::add);
        ReportManager.report(false, "second", 7);
        ReportManager.flush();
        // A flush of an empty queue delivers nothing, so the list holds two events, not three.
        ReportManager.flush();
        assertEquals(2, got.size());
        assertEquals("kept before a listener", got.get(0).getString("desc"));
        assertTrue(got.get(0).getBoolean("eventId"));
        assertEquals(7, got.get(1).getInt("millis"));
    }

    @Test
    public void reportIfDueUploadsAtMostEveryTenMinutes() {
        Context context = RuntimeEnvironment.getApplication();
        List<JSONObject> got = new ArrayList<>();
        ReportManager.setListener(got::add);
        // Reset so that earlier tests cannot shift the window.
        ReportManager.lastReportTime = 0;
        ReportManager.report(true, "a", 1);
        assertFalse(ReportManager.reportIfDue(context));
        // idleFor advances Robolectric's clock; after ten minutes the check is due and uploads the
        // queued event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(ReportManager.reportIfDue(context));
        assertEquals(1, got.size());
        // The window restarts at the upload, so nine minutes later is too soon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(ReportManager.reportIfDue(context));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(ReportManager.reportIfDue(context));

        assertFalse(ReportManager.reportIfDue(null));
        // Exactly one entry lands under this tag across the whole test.
        assertEquals(1, ShadowLog.getLogsForTag(ReportCore.TAG).size());
    }
}
