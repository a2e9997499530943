/*
 * Callable that tears down setup. It unloads the reporter's loader when it is marked active, then
 * runs both cleaner passes, with trace marks around the work, and returns null.
 */
package core.setup;

import java.util.concurrent.Callable;

import loader.CoreLoader;
import trace.TraceMarker;

public final class ShutdownTask implements Callable<Object> {

    public final BaseSetupTask task;

    public ShutdownTask(final BaseSetupTask task) {
        this.task = task;
    }

    @Override
    public final Object call() throws Exception {
        TraceMarker.mark(318);
        if (SetupReporter.loaderActive) {
            CoreLoader.unload(SetupReporter.loader);
        }
        SetupCleaner.clean();
        SetupCleaner.cleanTemp();
        TraceMarker.mark(319);
        return null;
    }
}
