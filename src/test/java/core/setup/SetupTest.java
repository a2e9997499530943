/*
 * Tests the setup pipeline of a web view core. It covers tasks that mark stages and choose a load
 * mode, kernel steps that queue checks, and callbacks that record stats, keep or flush queued
 * results, stop tasks and clean update folders. It also covers the shutdown that unloads the core.
 * SetupRuntime, SetupReporter and StatsReporter keep static state shared across tests, so setUp
 * resets it before each one. recorded lists the stat names StatsReporter logged.
 */
package core.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Pair;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

import com.uc.webview.export.internal.setup.UCSetupException;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.core.AppContextHolder;
import common.StatsReporter;
import inject.Injection;
import result.LoadResult;
import runtime.RuntimeMode;
import util.SdkUtils;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.setAppContext(app);
        // Clears the static state left by earlier tests: no current config, reporting on, no
        // active loader.
        SetupRuntime.current = null;
        SetupReporter.enabled = true;
        SetupReporter.loaderActive = false;
        SetupReporter.loader = null;
        StatsReporter.instance.entries.clear();
    }

    private static List<Object> recorded() {
        List<Object> names = new ArrayList<>();
        for (Pair<String, HashMap<String, String>> entry : StatsReporter.instance.entries) {
            names.add(entry.first);
        }
        return names;
    }

    private SetupConfig config(ClassLoader loader, int loadMode, String path) {
        // Only the class loader, load mode and session path vary here; the other arguments stay
        // fixed.
        return new SetupConfig(app, new SetupSession(path), loader, null, false, false, null, loadMode, false, 0);
    }

    private InitTask initTask() {
        InitTask task = new InitTask();
        // Tasks get the application from their options under CONTEXT.
        task.options.put("CONTEXT", app);
        return task;
    }

    @Test
    public void initTaskMarksStagesAndSetsLoadModeTwo() {
        InitTask task = initTask();
        task.run();
        // All four stages run in order. The global RuntimeMode and the task's config both end at
        // 2, with one stat, swv_spv.
        assertEquals(Arrays.asList("setup", "load", "init", "switch"), task.stages);
        assertEquals(2, RuntimeMode.mode);
        assertEquals(2, task.getConfig().loadMode);
        assertEquals(Arrays.asList("swv_spv"), recorded());
    }

    /**
     * Makes CookieSyncManager.createInstance throw. The init task still ends with load mode 2.
     */
    @Implements(CookieSyncManager.class)
    public static class FailingCookies {
        @Implementation
        protected static CookieSyncManager createInstance(Context context) {
            throw new IllegalStateException("no web view");
        }
    }

    @Test
    @Config(shadows = FailingCookies.class)
    public void initTaskIgnoresCookieManagerFailure() {
        InitTask task = initTask();
        task.run();
        assertEquals(2, task.getConfig().loadMode);
    }

    private static List<CheckFlow.Type> checks(KernelSetupTask task) {
        // Exactly one cached step is expected; its check types are returned in the map's order.
        assertEquals(1, task.getCachedSteps().size());
        return new ArrayList<>(task.getCachedSteps().get(0).checks.keySet());
    }

    @Test
    public void kernelStepQueuesChecksBySdkSetupAndPolicy() {
        // An updates folder named a gives the step its path, which the second run checks through
        // params.path.
        new File(SdkUtils.getDir(app, "updates"), "a").mkdirs();
        KernelSetupTask task = new KernelSetupTask();
        task.options.put("CONTEXT", app);
        // Policy 8 without sdk_setup queues version, old kernel and so checks. sdk_setup with
        // policy 0x20 queues old kernel and pak checks.
        task.options.put("VERIFY_POLICY", 8);
        task.run();
        assertEquals(Arrays.asList(CheckFlow.Type.CHECK_VERSION, CheckFlow.Type.CHECK_OLD_KERNEL, CheckFlow.Type.CHECK_SO), checks(task));

        task = new KernelSetupTask();
        task.options.put("CONTEXT", app);
        task.options.put("sdk_setup", true);
        task.options.put("VERIFY_POLICY", 0x20);
        task.run();
        assertEquals(Arrays.asList(CheckFlow.Type.CHECK_OLD_KERNEL, CheckFlow.Type.CHECK_PAK), checks(task));
        assertTrue(task.getCachedSteps().get(0).params.path.endsWith("a"));
    }

    @Test
    public void kernelSetupReusesCachedStepsOnlyWhileReporting() {
        new File(SdkUtils.getDir(app, "updates"), "a").mkdirs();
        KernelSetupTask task = new KernelSetupTask();
        task.options.put("CONTEXT", app);
        task.run();
        List<SetupStep> first = task.getCachedSteps();
        new File(SdkUtils.getDir(app, "updates"), "b").mkdirs();
        // While reporting is on, the second run returns the same cached list even though folder b
        // was added. With reporting off, the steps are rebuilt as two now that a and b exist.
        task.run();
        assertSame(first, task.getCachedSteps());
        SetupReporter.enabled = false;
        task.run();
        assertEquals(2, task.getCachedSteps().size());
    }

    @Test
    public void injectScriptFailsWith4031() {
        KernelSetupTask task = new KernelSetupTask();
        // An injector that refuses and one that throws both give UCSetupException with code 4031.
        Injection.ScriptInjector refuses = id -> false;
        Injection.ScriptInjector throwing = id -> {
            throw new IllegalStateException("no page");
        };
        for (Injection.ScriptInjector injector : Arrays.asList(refuses, throwing)) {
            try {
                task.injectScript("r1", injector);
                fail();
            } catch (UCSetupException e) {
                assertEquals(4031, e.code);
            }
        }
        // An empty id with the throwing injector raises nothing, and an injector that accepts
        // passes.
        task.injectScript("", throwing);
        task.injectScript("r1", (Injection.ScriptInjector) id -> true);
    }

    private static void drainExecutor() throws Exception {
        // Waits for a no-op task queued behind the work the callback scheduled.
        FutureTask<Object> marker = new FutureTask<>(() -> null);
        SetupRuntime.executor().execute(marker);
        marker.get();
    }

    @Test
    public void loadResultLoadsConfigOrFailsWith4001() throws Exception {
        SetupController controller = new SetupController();
        // A bare InitTask fails the controller with 4001; no config becomes current and nothing is
        // recorded.
        new LoadResultCallback(controller).onReceiveValue(new InitTask());
        assertEquals(4001, controller.failure.code);
        assertNull(SetupRuntime.current());
        assertTrue(recorded().isEmpty());

        ClassLoader core = new URLClassLoader(new URL[0]);
        LoadTask task = new LoadTask();
        task.setConfig(config(core, 1, null));
        // A LoadTask with a config makes that config current and records stat 5. The executor's
        // work then marks the loader active with the given core.
        new LoadResultCallback(controller).onReceiveValue(task);
        assertSame(task.getConfig(), SetupRuntime.current());
        assertEquals(Arrays.asList("5"), recorded());
        drainExecutor();
        assertTrue(SetupReporter.loaderActive);
        assertSame(core, SetupReporter.loader);
    }

    private static LoadResult entry(String name, boolean withMap) {
        LoadResult result = new LoadResult();
        // A null map makes a plain entry; an empty map makes an entry that gets queued.
        result.pair = new Pair<>(name, withMap ? new HashMap<String, String>() : null);
        return result;
    }

    @Test
    public void collectorRecordsPlainEntriesKeepsOrDropsQueued() {
        ResultCollector collector = new ResultCollector(new SetupController(), null);
        // Plain entries are recorded at once, while entries with a map wait in pending.
        collector.onReceiveValue(entry("sdk_plain", false));
        collector.onReceiveValue(entry("sdk_a", true));
        assertEquals(Arrays.asList("sdk_plain"), recorded());
        assertEquals(1, collector.pending.size());

        // After a load with mode 1 in a non-debug app, a queued entry is dropped: pending empties
        // and nothing more is recorded.
        SetupController.setLoaded(new SetupController(), config(null, 1, null));
        collector.onReceiveValue(entry("sdk_b", true));
        assertTrue(collector.pending.isEmpty());
        assertEquals(Arrays.asList("sdk_plain"), recorded());
    }

    @Test
    public void collectorFlushesOnSetupExceptionLoadModeTwoOrDebug() {
        List<Object> seen = new ArrayList<>();
        ValueCallback<Object> downstream = value -> seen.add(((LoadResult) value).getPair().first);
        ResultCollector collector = new ResultCollector(new SetupController(), downstream);
        collector.onReceiveValue(entry("sdk_a", true));
        // The name sdk_stp_exc flushes pending, in order, to the downstream callback.
        collector.onReceiveValue(entry("sdk_stp_exc", true));
        assertEquals(Arrays.asList("sdk_a", "sdk_stp_exc"), seen);
        assertTrue(collector.pending.isEmpty());

        collector = new ResultCollector(new SetupController(), null);
        // With no downstream, load mode 2 records sdk_b, and mode 1 records sdk_c once the app is
        // debuggable.
        SetupController.setLoaded(new SetupController(), config(null, 2, null));
        collector.onReceiveValue(entry("sdk_b", true));
        SetupController.setLoaded(new SetupController(), config(null, 1, null));
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        collector.onReceiveValue(entry("sdk_c", true));
        assertEquals(Arrays.asList("sdk_b", "sdk_c"), recorded());
    }

    @Test
    public void setupCallbackStopsTaskOnceConfigIsCurrent() {
        InitTask running = initTask();
        // With no current config the task runs all four stages.
        new SetupCallback(new UpdateController(null)).onReceiveValue(running);
        running.start();
        assertEquals(4, running.stages.size());

        // Once a config is current, the callback stops the task before any stage.
        SetupController.setLoaded(new SetupController(), config(null, 1, null));
        InitTask stopped = initTask();
        new SetupCallback(new UpdateController(null)).onReceiveValue(stopped);
        stopped.start();
        assertTrue(stopped.stages.isEmpty());
    }

    @Test
    public void wifiUpdateKeepsCurrentPackageUnderUpdatesAndPublishes() {
        File updates = SdkUtils.getDir(app, "updates");
        File current = new File(updates, "cur/core.zip");
        File stale = new File(updates, "old");
        current.getParentFile().mkdirs();
        stale.mkdirs();
        // The owner's new package lives in a folder of its own under updates.
        UpdateController owner = new UpdateController(new File(updates, "new/core.zip"));
        SetupController.setLoaded(new SetupController(), config(null, 1, current.getPath()));
        // Wifi check true: the current package's folder is kept, the stale folder is deleted, and
        // sdk_ucm_wifi is recorded.
        new WifiUpdateCallback(owner, app, () -> true).onReceiveValue(null);
        assertTrue(current.getParentFile().exists());
        assertFalse(stale.exists());
        assertEquals(Arrays.asList("sdk_ucm_wifi"), recorded());

        // With the current package outside updates, even cur is deleted, while the owner's new
        // folder remains.
        SetupController.setLoaded(new SetupController(), config(null, 1, "/elsewhere/core.zip"));
        new WifiUpdateCallback(owner, app, null).onReceiveValue(null);
        assertFalse(current.getParentFile().exists());
        assertTrue(new File(updates, "new").exists());
    }

    @Test
    public void wifiUpdateFailsOffWifi() {
        UpdateController owner = new UpdateController(new File(SdkUtils.getDir(app, "updates"), "core.zip"));
        try {
            // Wifi check false throws with this message and records nothing.
            new WifiUpdateCallback(owner, app, () -> false).onReceiveValue(null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Update should be in wifi network.", e.getMessage());
        }
        assertTrue(recorded().isEmpty());
    }

    @Test
    public void shutdownUnloadsActiveCoreAndCleans() throws Exception {
        ClassLoader core = new URLClassLoader(new URL[0]);
        SetupReporter.loader = core;
        // The loader is set but not active, so shutdown leaves it in place.
        new ShutdownTask(null).call();
        assertSame(core, SetupReporter.loader);

        // Active and loaded: shutdown clears the active flag, the loader and the current config,
        // and deletes what is under temp.
        SetupReporter.loaderActive = true;
        SetupController.setLoaded(new SetupController(), config(core, 1, null));
        File temp = new File(SdkUtils.getDir(app, "temp"), "part");
        temp.mkdirs();
        new ShutdownTask(null).call();
        assertFalse(SetupReporter.loaderActive);
        assertNull(SetupReporter.loader);
        assertNull(SetupRuntime.current());
        assertFalse(temp.exists());
    }
}
