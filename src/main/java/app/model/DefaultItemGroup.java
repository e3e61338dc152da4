package app.model;

import java.util.ArrayList;

import java.util.Collections;

public final class DefaultItemGroup extends AbstractTarget {
    /** An empty group, as a stored row is read into (location.dao.CourseDao). */
    public DefaultItemGroup() {
        this("", null, null, 7);
    }

    // Set bits of mask replace the matching argument with its default
    public DefaultItemGroup(String name, ConfigEntry entry, ArrayList list, int mask) {
        // Example: mask 5 passes "" and EmptyCollections.LIST but keeps entry.
        super(
            (mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? null : entry,
            (mask & 4) != 0 ? Collections.EMPTY_LIST : list
        );
    }
}
