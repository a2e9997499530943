/*
 * Buffers reported stat pairs and forwards them downstream in batches. A pair with a null map goes
 * straight to the stats reporter. Other pairs are queued, and the queue, including the new pair,
 * is flushed only for an sdk_stp_exc event, when the current config uses load mode 2, or when
 * debug logging is on. Otherwise the queue is kept, or it is cleared once a config with another
 * load mode is loaded.
 */
package core.setup;

import android.util.Pair;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.LinkedList;

import common.StatsReporter;
import result.LoadResult;
import util.SdkLog;

/**
 * Result Collector
 */
public final class ResultCollector implements ValueCallback {

    public final ValueCallback downstream;

    public LinkedList<Pair<String, HashMap<String, String>>> pending;

    public final SetupController owner;

    public ResultCollector(final SetupController owner, final ValueCallback downstream) {
        this.owner = owner;
        this.downstream = downstream;
        this.pending = new LinkedList<Pair<String, HashMap<String, String>>>();
    }

    @Override
    public final void onReceiveValue(Object arg) {
        SetupPipeline result = (LoadResult) arg;
        if (result.getPair().second == null) {
            StatsReporter.instance.record(result.getPair().first);
            return;
        }
        pending.add(result.getPair());

        final boolean loaded = SetupRuntime.current() != null;
        final boolean forcing = loaded && SetupRuntime.current().loadMode == 2;

        // Pending entries are dropped when a non-forced config is loaded
        final boolean dropping = loaded && SetupRuntime.current().loadMode != 2;

        if (!result.getPair().first.equals("sdk_stp_exc") && !forcing && !SdkLog.isDebug()) {
            if (dropping) {
                pending.clear();
            }
            return;
        }

        // Flush
        for (Pair<String, HashMap<String, String>> hit : pending) {
            // With no downstream, each queued pair is recorded to the stats reporter.
            if (downstream == null) {
                StatsReporter.instance.record(hit);
                continue;
            }
            // The same result object is reused for each pair, so downstream sees its pair field
            // change between calls.
            result.pair = hit;
            downstream.onReceiveValue(result);
        }
        pending.clear();
    }
}
