/*
 * Collects stats entries in one shared synchronized list and logs each one; a name-only entry is
 * stored with a null map, so record("init") logs as "init null".
 */
package common;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import util.SdkLog;

/**
 * Keeps the setup's stats entries: a name, with or without a map of values.
 */
public final class StatsReporter {

    public static final StatsReporter instance = new StatsReporter();

    public final List<Pair<String, HashMap<String, String>>> entries = Collections.synchronizedList(new ArrayList<>());

    public void record(String name) {
        record(new Pair<String, HashMap<String, String>>(name, null));
    }

    public void record(Pair<String, HashMap<String, String>> entry) {
        // Adds are synchronized, but iterating entries still needs a lock on the list itself.
        entries.add(entry);
        SdkLog.log("StatsReporter", entry.first + " " + entry.second);
    }
}
