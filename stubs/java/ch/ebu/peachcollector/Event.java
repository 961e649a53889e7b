// Stand-in for the Peach collector SDK's Event (ch.ebu.peachcollector), which no registry serves.
package ch.ebu.peachcollector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Event {
    public final String type;
    public final String eventID;
    public final EventProperties properties;
    public final EventContext context;
    public final Map<String, Object> metadata;
    public final long timestamp;

    public Event(String type, String eventID, EventProperties properties, EventContext context,
            Map<String, Object> metadata) {
        this.type = type;
        this.eventID = eventID;
        this.properties = properties;
        this.context = context;
        this.metadata = metadata == null ? Collections.<String, Object>emptyMap()
                : Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
        this.timestamp = System.currentTimeMillis();
    }

    /** Hands a new event to the collector. */
    public static void sendEvent(String type, String eventID, EventProperties properties, EventContext context,
            Map<String, Object> metadata) {
        PeachCollector.record(new Event(type, eventID, properties, context, metadata));
    }

    @Override
    public String toString() {
        return type + " " + eventID + " props=" + properties + " context=" + context + " metadata=" + metadata;
    }
}
