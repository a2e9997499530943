/*
 * Holds process-wide volatile switches: enabled gates report, and loader with loaderActive hold
 * the core loader that SetupController.runLoad installs and CoreLoader.unload clears. report turns
 * a code and its arguments into a stats pair and records it through StatsReporter.
 */
package core.setup;

import android.util.Pair;

import java.util.HashMap;

import common.StatsReporter;

/**
 * Setup reporting, and the core loader while one is active.
 */
public final class SetupReporter {

    public static volatile boolean enabled = true;

    public static volatile boolean loaderActive;

    public static volatile ClassLoader loader;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * While reporting is enabled, records the code as a stats entry, with the arguments by index.
     */
    public static void report(int code, Object... args) {
        if (!enabled) {
            return;
        }
        HashMap<String, String> values = null;
        // With no arguments the pair's map stays null rather than empty; for example report(5,
        // "a", 7) records ("5", {"0":"a", "1":"7"}).
        if (args.length > 0) {
            values = new HashMap<String, String>();
            for (int i = 0; i < args.length; i++) {
                values.put(String.valueOf(i), String.valueOf(args[i]));
            }
        }
        StatsReporter.instance.record(new Pair<String, HashMap<String, String>>(String.valueOf(code), values));
    }
}
