/*
 * A stateless analytics event named "Open Play Now Range Selector", meant to be shared through
 * INSTANCE.
 */
package app.analytics;

import app.tracking.SimpleEvent;

public final class OpenPlayNowRangeSelectorEvent extends SimpleEvent {
    public static final OpenPlayNowRangeSelectorEvent INSTANCE = new OpenPlayNowRangeSelectorEvent();

    @Override
    public String getName() {
        return "Open Play Now Range Selector";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class has no fields, so every instance equals every other one, which is why hashCode
        // returns one fixed value.
        return other instanceof OpenPlayNowRangeSelectorEvent;
    }

    @Override
    public int hashCode() {
        return 1005962799;
    }

    @Override
    public String toString() {
        return "OpenPlayNowRangeSelectorEvent";
    }
}
