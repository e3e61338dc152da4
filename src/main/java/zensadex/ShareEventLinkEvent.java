/*
 * Tracking event named "Share Event Link", exposed as the single shared INSTANCE.
 */
package zensadex;

import app.tracking.SimpleEvent;

public final class ShareEventLinkEvent extends SimpleEvent {
    public static final ShareEventLinkEvent INSTANCE = new ShareEventLinkEvent();

    @Override
    public String getName() {
        return "Share Event Link";
    }

    /**
     * All instances compare equal, matching the fixed hashCode, so the event works as a key in
     * hashed collections.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareEventLinkEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1462742723;
    }

    public String toString() {
        return "ShareEventLinkEvent";
    }
}
