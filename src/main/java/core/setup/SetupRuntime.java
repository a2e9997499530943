/*
 * Holds the current config, which SetupController.setLoaded writes and SetupCleaner.clean clears,
 * and builds one shared setup executor on first use.
 */
package core.setup;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide setup state: the current (loaded) config and the setup executor.
 */
public final class SetupRuntime {

    static volatile SetupConfig current;

    private static ExecutorService executor;

    public static SetupConfig current() {
        return current;
    }

    /**
     * One thread, so setup work runs in the order it is started.
     */
    public static synchronized Executor executor() {
        // The method is synchronized, so the null check and the creation happen as one step and
        // only one executor is ever built.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "setup");
                // Daemon threads do not keep the JVM from exiting while setup work is still
                // queued.
                thread.setDaemon(true);
                return thread;
            });
        }
        return executor;
    }
}
