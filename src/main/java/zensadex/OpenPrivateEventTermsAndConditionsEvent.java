/*
 * Tracking event named "Open Private Event Terms And Conditions", provided as one shared INSTANCE.
 */
package zensadex;

import app.tracking.SimpleEvent;

public final class OpenPrivateEventTermsAndConditionsEvent extends SimpleEvent {
    public static final OpenPrivateEventTermsAndConditionsEvent INSTANCE = new OpenPrivateEventTermsAndConditionsEvent();

    @Override
    public String getName() {
        return "Open Private Event Terms And Conditions";
    }

    /**
     * Every instance counts as equal because the class carries no state, which keeps equals
     * consistent with the constant hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPrivateEventTermsAndConditionsEvent)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -210463607;
    }

    public String toString() {
        return "OpenPrivateEventTermsAndConditionsEvent";
    }
}
