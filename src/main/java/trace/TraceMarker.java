/*
 * Each mark logs its number, so mark(3) logs "mark 3", and only in debug builds.
 */
package trace;

import util.SdkLog;

/**
 * Numbered trace points of the setup, written to the setup log.
 */
public final class TraceMarker {

    public static void mark(int point) {
        SdkLog.log("TraceMarker", "mark " + point);
    }
}
