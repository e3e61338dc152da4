package app.analytics;

import app.ui5.EventParams;

import app.util.UtilsKt;

import models.NamedProperties;

import java.util.Map;

public final class ClickPlayNowEvent implements NamedProperties {
    public final boolean isOnboarding;
    public final Map parameters;

    public ClickPlayNowEvent(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
        // Source is "Create Profile" when isOnboarding is true and "Home tab" otherwise. The map
        // is built once here.
        this.parameters = EventParams.of("Source", isOnboarding ? "Create Profile" : "Home tab");
    }

    @Override
    public String getName() {
        return "Click Play Now";
    }

    @Override
    public Map getProperties() {
        return this.parameters;
    }
    
    /**
     * Equality and hash use only isOnboarding, because parameters is derived from it.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickPlayNowEvent)) {
            return false;
        }
        ClickPlayNowEvent that = (ClickPlayNowEvent) other;
        return isOnboarding == that.isOnboarding;
    }

    public int hashCode() {
        return Boolean.hashCode(isOnboarding);
    }

    public String toString() {
        return UtilsKt.appendBoolAndString(new StringBuilder("ClickPlayNowEvent(isOnboarding="), isOnboarding, ")");
    }
}
