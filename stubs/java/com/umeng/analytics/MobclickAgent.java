// Stand-in for the Umeng analytics SDK (com.umeng.analytics, not served): custom events are kept in
// memory, in order, and sent nowhere; getEvents() reads them.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<Event> EVENTS = new ArrayList<>();

    private MobclickAgent() {
    }

    public static synchronized void onEvent(Context context, String eventId, Map<String, String> attributes) {
        EVENTS.add(new Event(eventId, attributes));
    }

    public static synchronized List<Event> getEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes == null
                    ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap<>(attributes));
        }
    }
}
