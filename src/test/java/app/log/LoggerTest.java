/*
 * Tests how Logger sends each level to logcat and INFO and higher to daily CSV files, how
 * FileLogger rolls files over, and what Logger.zipLogs collects. setUp sets the application
 * context, clears the logger adapters and empties the log folder, because application start-up has
 * already logged. File writes are queued on non-main loopers, so each test calls drain before
 * reading files. The helpers list folders and zip entries as sorted sets, so comparisons do not
 * depend on directory order.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.ZipFile;

import app.core.AppContextHolder;
import storage.AppDirs;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        // Set first; the rest of setUp and the tests then resolve AppDirs.getLogPath with this
        // context set.
        AppContextHolder.INSTANCE.setAppContext(ctx);
        // The start has logged already: each test begins with no loggers and an empty log folder.
        com.orhanobut.logger.Logger.clearLogAdapters();
        // Runs queued start-up writes before the folder is emptied, so none of them land after the
        // deletion.
        drain();
        File[] started = new File(AppDirs.getLogPath()).listFiles();
        for (int i = 0; started != null && i < started.length; i++) {
            started[i].delete();
        }
    }

    /** Waits until every writer thread has handled what was sent to it. */
    private static void drain() {
        // Only non-main loopers are idled, which runs whatever file writes were queued on them.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
    }

    private static String read(File folder) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Files are read in sorted name order, so the joined text is stable between runs.
        for (String name : names(folder)) {
            sb.append(new String(Files.readAllBytes(new File(folder, name).toPath())));
        }
        return sb.toString();
    }

    private static TreeSet<String> names(File folder) {
        TreeSet<String> set = new TreeSet<>();
        // The folder must exist: list() returns null for a missing folder and addAll then throws.
        Collections.addAll(set, folder.list());
        return set;
    }

    private static TreeSet<String> entries(String zip) throws Exception {
        TreeSet<String> set = new TreeSet<>();
        try (ZipFile z = new ZipFile(zip)) {
            z.stream().forEach(e -> set.add(e.getName()));
        }
        return set;
    }

    @Test
    public void eachLevelReachesOneLogcatAdapterAndInfoUpGoesToTheZippedCsv() throws Exception {
        // Installs the logcat adapters and the file logger for the log folder; the calls below are
        // logged with both in place.
        Logger.initLoggers(AppDirs.getLogPath());
        Logger.verbose("T", "msg-v");
        Logger.debug(this, "msg-%s", "d");
        Logger.info("T", "msg-i");
        Logger.warn("T", "msg-w");
        Logger.error("T", "msg-e");
        Logger.logException("T", new IllegalStateException("msg-x"));
        String[] msgs = {"msg-v", "msg-d", "msg-i", "msg-w", "msg-e", "msg-x"};
        int[] levels = {Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ERROR};
        for (int i = 0; i < msgs.length; i++) {
            List<ShadowLog.LogItem> hits = new ArrayList<>();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.contains(msgs[i])) {
                    hits.add(item);
                }
            }
            // Each message appears in logcat exactly once at its own priority, so no level reaches
            // two adapters. The logged exception counts as ERROR.
            assertEquals(msgs[i], 1, hits.size());
            assertEquals(msgs[i], levels[i], hits.get(0).type);
        }
        drain();
        File folder = new File(AppDirs.getLogPath());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The first file of a day is named date + ".0.txt", and all six calls fit in that one
        // file.
        assertEquals(Collections.singleton(today + ".0.txt"), names(folder));
        String csv = read(folder);
        // CSV lines end with level, PRETTY_LOGGER- plus the tag, and the message. Only INFO and
        // higher reach the file, so the verbose and debug messages are absent.
        assertTrue(csv, csv.contains(",INFO,PRETTY_LOGGER-T,msg-i\n"));
        assertTrue(csv.contains(",WARN,PRETTY_LOGGER-T,msg-w\n"));
        assertTrue(csv.contains(",ERROR,PRETTY_LOGGER-T,msg-e\n"));
        assertTrue(csv.contains("msg-x"));
        assertTrue(!csv.contains("msg-v") && !csv.contains("msg-d"));
        assertEquals(Collections.singleton(today + ".0.txt"), entries(Logger.zipLogs()));
    }

    @Test
    public void fileLoggerRollsOverAtMaxSizeAndKeepsMaxCountFiles() throws Exception {
        File folder = new File(ctx.getFilesDir(), "roll");
        // Each CSV line is 61 bytes: a file takes a second line, then reaches 100 and rolls over.
        // Twelve files pass index 10, which must count as newer than index 9.
        FileLogger logger = new FileLogger(folder, 100, 2);
        // Twenty-four lines at two per file make twelve files, indexed 0 to 11; with a maximum
        // count of 2 only indexes 10 and 11 remain.
        for (int i = 0; i < 24; i++) {
            logger.log(Log.INFO, "T", "line-" + i);
        }
        drain();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TreeSet<String> expected = new TreeSet<>();
        for (int i = 10; i < 12; i++) {
            expected.add(day + "." + i + ".txt");
            String text = new String(Files.readAllBytes(new File(folder, day + "." + i + ".txt").toPath()));
            // A 13-digit epoch-millisecond stamp, then a month-day and time with milliseconds,
            // then level, tagged logger name and message.
            String line = "\\d{13},\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3},INFO,PRETTY_LOGGER-T,line-";
            assertTrue(text, text.matches(line + (2 * i) + "\n" + line + (2 * i + 1) + "\n"));
        }
        assertEquals(expected, names(folder));
    }

    @Test
    public void zipLogsTakesNewest15LogsRLogAndZegoLogs() throws Exception {
        File logs = new File(AppDirs.getLogPath());
        logs.mkdirs();
        TreeSet<String> expected = new TreeSet<>();
        for (int i = 0; i < 20; i++) {
            File f = new File(logs, String.format("f%02d.txt", i));
            Files.write(f.toPath(), ("log " + i).getBytes());
            // Modification times one second apart make f00 the oldest and f19 the newest, so the
            // newest fifteen are f05 to f19.
            f.setLastModified(1_600_000_000_000L + i * 1000L);
            if (i >= 5) {
                expected.add(f.getName());
            }
        }
        // The r.log file in the external RLog folder and the a.zegoavlog1.txt file in the external
        // files root are expected in the zip beside the logs.
        Files.write(new File(ctx.getExternalFilesDir("RLog"), "r.log").toPath(), "r".getBytes());
        Files.write(new File(ctx.getExternalFilesDir(null), "a.zegoavlog1.txt").toPath(), "z".getBytes());
        expected.add("r.log");
        expected.add("a.zegoavlog1.txt");

        String zip = Logger.zipLogs();
        assertEquals(new File(ctx.getCacheDir(), "logzip/appLog.zip").getAbsolutePath(), zip);
        assertEquals(expected, entries(zip));
    }

    @Test
    public void zipLogsWithNoFilesReturnsEmpty() {
        // setUp emptied the log folder and this test writes nothing, so zipLogs returns an empty
        // string and no archive is created.
        assertEquals("", Logger.zipLogs());
        assertTrue(!new File(ctx.getCacheDir(), "logzip/appLog.zip").exists());
    }
}
