/*
 * An update result with a fixed State that holds the default target file. publish stores an entry
 * as the pipeline's pair and records it with StatsReporter. The static state(owner) reads the
 * State, and tag gives the fixed log tag.
 */
package core.setup;

import android.util.Pair;

import java.io.File;
import java.util.HashMap;

import common.StatsReporter;
import result.LoadResult;

/**
 * Kernel package update: where a new package goes, and the stats entries the update publishes.
 */
public class UpdateController extends LoadResult {

    private final State state;

    public UpdateController(final File defaultFile) {
        this.state = new State(defaultFile);
    }

    public static String tag() {
        return "UpdateController";
    }

    public static State state(UpdateController owner) {
        return owner.state;
    }

    public void publish(Pair<String, HashMap<String, String>> entry) {
        // pair is set first, so getPair already returns this entry by the time it is recorded.
        pair = entry;
        StatsReporter.instance.record(entry);
    }

    public static final class State {

        private final File defaultFile;

        State(final File defaultFile) {
            this.defaultFile = defaultFile;
        }

        /**
         * Where a new package goes when no current package is reused.
         */
        public File getDefaultFile() {
            return defaultFile;
        }
    }
}
