/*
 * Checks RpLogger's output under the "RPVerify" tag, as captured by Robolectric's ShadowLog. Each
 * line is prefixed with the caller's tag and "#", a long debug message is cut into 4000-character
 * pieces, and turning the logger off silences every level.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RpLoggerTest {
    @Test
    public void logsTaggedLinesSplitsLongDebugAndIsSilentWhileDisabled() {
        StringBuilder sb = new StringBuilder();
        // The 9000 characters make two full 4000-character pieces plus a 1000-character remainder,
        // so three debug lines follow the one warn line, four in total.
        for (int i = 0; i < 9000; i++) {
            sb.append((char) ('a' + i % 26));
        }
        String msg = sb.toString();
        RpLogger.warn("A", "careful");
        RpLogger.debug("B", msg);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("RPVerify");
        assertEquals(4, logs.size());
        assertEquals(Log.WARN, logs.get(0).type);
        assertEquals("A#careful", logs.get(0).msg);
        assertEquals("B#" + msg.substring(0, 4000), logs.get(1).msg);
        assertEquals("B#" + msg.substring(4000, 8000), logs.get(2).msg);
        assertEquals("B#" + msg.substring(8000), logs.get(3).msg);

        // The enabled flag is global, so the finally turns it back on for later tests. The count
        // stays at four because nothing is written while it is off.
        RpLogger.setEnabled(false);
        try {
            RpLogger.error("C", "x");
            RpLogger.debug("C", msg);
            assertEquals(4, ShadowLog.getLogsForTag("RPVerify").size());
        } finally {
            RpLogger.setEnabled(true);
        }
    }
}
