package result;

import core.setup.SetupPipeline;

/**
 * A setup pipeline as stats callbacks (ResultCollector) receive it: its pair is the entry being
 * published.
 */
public class LoadResult extends SetupPipeline {
}
