/*
 * Tracking event named "End Private Event", exposed as the shared INSTANCE.
 */
package zensadex;

import app.tracking.SimpleEvent;

public final class EndPrivateEventEvent extends SimpleEvent {
    public static final EndPrivateEventEvent INSTANCE = new EndPrivateEventEvent();

    @Override
    public String getName() {
        return "End Private Event";
    }

    /**
     * Any instance equals any other, which fits the constant hashCode, so a separately built copy
     * still matches INSTANCE.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndPrivateEventEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 541563696;
    }

    public String toString() {
        return "EndPrivateEventEvent";
    }
}
