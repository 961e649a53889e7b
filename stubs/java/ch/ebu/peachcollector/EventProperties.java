// Stand-in for the Peach collector SDK's EventProperties (ch.ebu.peachcollector), which no registry serves.
package ch.ebu.peachcollector;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventProperties {
    /** Playback position of a media event, or null. */
    public Long playbackPosition;
    public final Map<String, Object> custom = new LinkedHashMap<>();

    public void put(String key, Object value) {
        custom.put(key, value);
    }

    @Override
    public String toString() {
        return "{position=" + playbackPosition + ", " + custom + "}";
    }
}
