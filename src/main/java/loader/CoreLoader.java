/*
 * unload clears SetupReporter's active loader only when the given loader is that same instance,
 * then closes the loader if it is Closeable.
 */
package loader;

import java.io.Closeable;
import java.io.IOException;

import core.setup.SetupReporter;

/**
 * Unloading of the kernel core (the setup keeps the active core loader in SetupReporter).
 */
public final class CoreLoader {

    /**
     * Lets go of the core: it is no longer the active loader, and a closeable loader is closed.
     */
    public static void unload(ClassLoader loader) {
        // This compares references, so passing a different loader leaves the active one untouched.
        if (SetupReporter.loader == loader) {
            SetupReporter.loaderActive = false;
            SetupReporter.loader = null;
        }
        if (loader instanceof Closeable) {
            try {
                ((Closeable) loader).close();
            } catch (IOException e) {
                // A close failure is printed and swallowed, so unload never throws IOException.
                e.printStackTrace();
            }
        }
    }
}
