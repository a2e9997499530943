// Stand-in for Umeng analytics' MobclickAgent: records the page mode, the debug flag, the events
// and the page views it is told, so they can be read back.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reports nothing to Umeng, unlike the real agent: events and page views are only appended to an
 * in-memory list for getRecords.
 */
public class MobclickAgent {
    public enum PageMode { AUTO }

    private static PageMode pageMode;
    private static boolean debugMode;
    private static final List<String> records = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> map) {
        records.add("event " + eventId + " " + map);
    }

    public static synchronized void onPageStart(String pageName) {
        records.add("pageStart " + pageName);
    }

    public static synchronized void onPageEnd(String pageName) {
        records.add("pageEnd " + pageName);
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** What was reported, oldest first: "event id {k=v}", "pageStart name", "pageEnd name". */
    public static synchronized List<String> getRecords() {
        return new ArrayList<>(records);
    }
}
