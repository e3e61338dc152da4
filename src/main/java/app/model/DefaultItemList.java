package app.model;

import java.util.ArrayList;

import java.util.Collections;

public final class DefaultItemList extends AbstractTarget {
    /** An empty list, as a stored row is read into (location.dao.CourseDao). */
    public DefaultItemList() {
        this("", null, null, 7);
    }

    // Set bits of mask replace the matching argument with its default
    public DefaultItemList(String name, ConfigEntry entry, ArrayList list, int mask) {
        // Example: mask 2 passes null for entry and keeps name and list.
        super(
            (mask & 1) != 0 ? "" : name,
            (mask & 2) != 0 ? null : entry,
            (mask & 4) != 0 ? Collections.EMPTY_LIST : list
        );
    }
}
