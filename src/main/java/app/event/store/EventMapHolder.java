/*
 * Holds the given LinkedHashMap by reference in a final field; the map itself stays mutable.
 */
package app.event.store;

import java.util.LinkedHashMap;

public final class EventMapHolder {

    public final LinkedHashMap values;

    public EventMapHolder(LinkedHashMap linkedHashMap) {
        this.values = linkedHashMap;
    }
}
