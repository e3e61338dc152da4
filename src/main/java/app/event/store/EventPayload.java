/*
 * Mutable pair of a name and its JSON value, both public and null until assigned.
 */
package app.event.store;

import app.json.JsonData;

public final class EventPayload {

    public String name;
    public JsonData value;
}
