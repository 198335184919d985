// Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served): page events are
// kept in memory, in order, and sent nowhere; getEvents() reads them.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class TCAgent {
    private static final List<String> EVENTS = new ArrayList<>();

    private TCAgent() {
    }

    public static void onPageStart(Context context, String pageName) {
        record("pageStart:" + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        record("pageEnd:" + pageName);
    }

    /** The events so far, e.g. "pageStart:MainActivity", "pageEnd:MainActivity". */
    public static synchronized List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    private static synchronized void record(String event) {
        EVENTS.add(event);
    }
}
