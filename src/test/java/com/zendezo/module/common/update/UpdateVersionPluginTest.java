/*
 * Drives the update plugin's download through its method channel against a local JDK HttpServer
 * that serves 100000 seeded random bytes. listen starts a download, and the plugin reports to Dart
 * with maps holding percent and done, or a FlutterException on failure; cancel stops it. The
 * server can hold back the rest of a body until the release latch opens, which lets a test catch a
 * download midway. await runs main-looper tasks one by one and records each event as it appears.
 * Tests check rising percents, the saved bytes, the error messages, and that cancel leaves neither
 * a file nor later events.
 */
package com.zendezo.module.common.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.MainActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.FlutterException;
import io.flutter.plugin.common.MethodCall;

@RunWith(RobolectricTestRunner.class)
public class UpdateVersionPluginTest {
    private static final String CHANNEL = "plugins.dc.voice.app.update_version";
    private final byte[] apk = new byte[100_000];
    /**
     * Also counted down in tearDown, so any handler still holding back a body finishes before the
     * server stops.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private final List<Object> events = new ArrayList<>();
    private FlutterEngine engine;
    private HttpServer server;

    /** The host as the start builds it: MainActivity's engine, the plugin registered. */
    @Before
    public void setUp() throws Exception {
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
        // Seed 9 makes the content the same on every run; the saved file is compared against it.
        new Random(9).nextBytes(apk);
        // Port 0 picks a free port, which url reads back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", ex -> serve(ex, apk.length));
        // Sends only the first 10000 bytes until the latch opens.
        server.createContext("/slow.apk", ex -> serve(ex, 10_000));
        server.createContext("/broken.apk", ex -> {
            // Length -1 means the 500 goes out with no body.
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        // A cached pool keeps a held-back handler from stalling other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void tearDown() {
        release.countDown();
        server.stop(0);
    }

    /** Sends the first {@code sent} bytes of the apk; the rest only once the test ends. */
    private void serve(HttpExchange ex, int sent) throws java.io.IOException {
        // The advertised length is always the full 100000 bytes, so the client keeps waiting for
        // the rest instead of seeing a complete short body.
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(apk, 0, sent);
            out.flush();
            if (sent < apk.length) {
                // Waits at most 10 s; after that the rest is written anyway.
                release.await(10, TimeUnit.SECONDS);
                out.write(apk, sent, apk.length - sent);
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }

    private void dart(String method, Object arguments) {
        // The reply is ignored because results arrive as events sent to Dart.
        engine.getDartExecutor().handleMessageFromDart(CHANNEL, new MethodCall(method, arguments), reply -> { });
    }

    private HashMap<String, Object> args(String url) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("downLoadUrl", url);
        args.put("appVersion", "1.2.0");
        return args;
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the main thread's tasks one at a time, keeping each event as Dart got it, until {@code until} holds. */
    private List<Object> await(Predicate<List<Object>> until) throws InterruptedException {
        ShadowLooper looper = shadowMainLooper();
        // Gives up after 10 s and returns what it has, so the assertions report the failure.
        for (long end = System.currentTimeMillis() + 10_000; ; ) {
            List<Object> sent = engine.getDartExecutor().getSentToDart(CHANNEL);
            for (int i = events.size(); i < sent.size(); i++) {
                Object event = sent.get(i);
                // Each map is copied when first seen, so later changes to the sent object cannot
                // alter the recorded event.
                events.add(event instanceof Map ? new HashMap<>((Map<?, ?>) event) : event);
            }
            if (until.test(events) || System.currentTimeMillis() > end) {
                return events;
            }
            // When the looper is idle, the download thread is given time; otherwise one task runs,
            // so events are recorded between steps.
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
        }
    }

    private List<Object> percents() {
        // Percent values of the map events, in order; error events are skipped.
        return events.stream().filter(e -> e instanceof Map).map(e -> ((Map<?, ?>) e).get("percent"))
                .collect(Collectors.toList());
    }

    private static boolean endsWithError(List<Object> events) {
        return !events.isEmpty() && events.get(events.size() - 1) instanceof FlutterException;
    }

    private static String message(Object event) {
        return ((FlutterException) event).getMessage();
    }

    @Test
    public void downloadsTheApkReportingStartPercentsAndDone() throws Exception {
        dart("listen", args(url("/app.apk")));

        // Waits until two events carry percent 100, or until an error ends the stream.
        await(e -> percents().stream().filter(p -> p.equals(100)).count() == 2 || endsWithError(e));
        List<Object> percents = percents();
        // The first event is the start at 1 percent with done false.
        assertEquals(1, percents.get(0));
        assertEquals(false, ((Map<?, ?>) events.get(0)).get("done"));
        // More than three percents means intermediate progress was reported, and the loop checks
        // the percents never go down.
        assertTrue(percents.toString(), percents.size() > 3);
        for (int i = 1; i < percents.size(); i++) {
            assertTrue(percents.toString(), (Integer) percents.get(i) >= (Integer) percents.get(i - 1));
        }
        assertEquals(true, ((Map<?, ?>) events.get(events.size() - 1)).get("done"));
        // The download is saved as fenririx.apk in the app's files directory.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "fenririx.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void badArgumentsGiveAnErrorEvent() {
        dart("listen", "not a map");
        dart("listen", args("http"));
        dart("listen", args("ftp://127.0.0.1/app.apk"));

        List<String> messages = engine.getDartExecutor().getSentToDart(CHANNEL).stream()
                .map(UpdateVersionPluginTest::message).collect(Collectors.toList());
        // Events come in call order: non-map arguments, a URL with no host, then an ftp URL. The
        // messages are read without awaiting, so they are already there when the calls return.
        assertEquals(List.of("下载参数错误", "URL错误", "URL错误"), messages);
    }

    @Test
    public void serverErrorAndRefusedConnectionGiveAnErrorEvent() throws Exception {
        dart("listen", args(url("/broken.apk")));
        // Index 0 is the start event at 1 percent, and index 1 is the error naming the 500.
        assertTrue(message(await(e -> endsWithError(e)).get(1)).contains("500"));

        int closedPort;
        // Bind and close the socket to get a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        dart("listen", args("http://127.0.0.1:" + closedPort + "/app.apk"));
        // Events pile up across both downloads: the second start is at index 2 and its error at
        // index 3.
        assertTrue(message(await(e -> e.size() == 4 && endsWithError(e)).get(3)).contains("ConnectException"));
        // Each failed attempt sent only its 1 percent start.
        assertEquals(List.of(1, 1), percents());
    }

    @Test
    public void cancelStopsTheDownloadAndNoEventFollows() throws Exception {
        dart("listen", args(url("/slow.apk")));
        // Progress above 1 shows that the first 10000 of 100000 bytes have been read.
        await(e -> percents().stream().anyMatch(p -> (Integer) p > 1));

        dart("cancel", null);
        // Counted after the cancel and before the release, so any event caused by the rest of the
        // body would show up.
        int sentBeforeCancel = engine.getDartExecutor().getSentToDart(CHANNEL).size();
        // Lets the server finish the body; without the cancel the download could now complete.
        release.countDown();
        // Joins the AppUpdater thread so any late event is already posted before the final count.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("AppUpdater")) {
                thread.join(10_000);
            }
        }
        // Runs whatever that thread posted to the main looper.
        shadowMainLooper().idle();

        assertEquals(sentBeforeCancel, engine.getDartExecutor().getSentToDart(CHANNEL).size());
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "fenririx.apk").exists());
    }
}
