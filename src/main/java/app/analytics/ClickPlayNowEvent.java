/*
 * Describes one analytics event named "Click Play Now" whose single property, "Source", is fixed
 * at construction from isOnboarding; getProperties hands back that same prebuilt map on every
 * call.
 */
package app.analytics;

import java.util.Collections;



import models.NamedProperties;

import java.util.Map;

public final class ClickPlayNowEvent implements NamedProperties {
    public final boolean isOnboarding;
    public final Map parameters;

    public ClickPlayNowEvent(boolean isOnboarding) {
        this.isOnboarding = isOnboarding;
        // true gives "Create Profile" and false gives "Home tab"; the map from
        // Collections.singletonMap cannot be modified.
        this.parameters = Collections.singletonMap("Source", isOnboarding ? "Create Profile" : "Home tab");
    }

    @Override
    public String getName() {
        return "Click Play Now";
    }

    @Override
    public Map getProperties() {
        return this.parameters;
    }
    
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickPlayNowEvent)) {
            return false;
        }
        ClickPlayNowEvent that = (ClickPlayNowEvent) other;
        // Comparing isOnboarding is enough because parameters is derived from it alone.
        return isOnboarding == that.isOnboarding;
    }

    public int hashCode() {
        return Boolean.hashCode(isOnboarding);
    }

    public String toString() {
        return new StringBuilder("ClickPlayNowEvent(isOnboarding=").append(isOnboarding).append(")").toString();
    }
}
