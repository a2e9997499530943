/*
 * A Task that carries string-keyed options and the stats pair it publishes; getOption answers null
 * for a missing key, and pair stays null until a subclass such as UpdateController.publish sets
 * it.
 */
package core.setup;

import android.util.Pair;

import java.util.HashMap;

/**
 * A setup task with its options and the stats entry (pair) it is publishing.
 */
public class SetupPipeline extends Task<SetupPipeline> {

    public final HashMap<String, Object> options = new HashMap<String, Object>();

    public Pair<String, HashMap<String, String>> pair;

    public Object getOption(String key) {
        return options.get(key);
    }

    public Pair<String, HashMap<String, String>> getPair() {
        return pair;
    }
}
