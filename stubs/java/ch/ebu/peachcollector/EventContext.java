// Stand-in for the Peach collector SDK's EventContext (ch.ebu.peachcollector), which no registry serves.
package ch.ebu.peachcollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventContext {
    /** The items shown (for example recommended series), or empty. */
    public final List<Object> items;
    public final String contextID;
    public final String type;
    /** Position of the item hit, or null. */
    public final Integer index;
    public final String itemID;

    public EventContext(List<?> items, String contextID, String type, Integer index, String itemID) {
        this.items = items == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<Object>(items));
        this.contextID = contextID;
        this.type = type;
        this.index = index;
        this.itemID = itemID;
    }

    public static EventContext create(List<?> items, String contextID, String type, Integer index, String itemID) {
        return new EventContext(items, contextID, type, index, itemID);
    }

    @Override
    public String toString() {
        return "{id=" + contextID + ", type=" + type + ", index=" + index + ", item=" + itemID + ", items=" + items + "}";
    }
}
