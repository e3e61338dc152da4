/*
 * Tracking event named "Open Private Event Creation Form", with one shared INSTANCE for callers to
 * reuse.
 */
package zensadex;

import app.tracking.SimpleEvent;

public final class OpenPrivateEventCreationFormEvent extends SimpleEvent {
    public static final OpenPrivateEventCreationFormEvent INSTANCE = new OpenPrivateEventCreationFormEvent();

    @Override
    public String getName() {
        return "Open Private Event Creation Form";
    }

    /**
     * Equality is by class alone, since the class has no fields, and this agrees with the fixed
     * hash code returned below.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPrivateEventCreationFormEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1438707726;
    }

    public String toString() {
        return "OpenPrivateEventCreationFormEvent";
    }
}
