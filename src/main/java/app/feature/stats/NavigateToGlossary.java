/*
 * Navigation event that carries one flag, hasLaunchMonitorStats, and is compared by that flag's
 * value.
 */
package app.feature.stats;

import app.util.UtilsKt;

public final class NavigateToGlossary implements NavigationEvent {
    public final boolean hasLaunchMonitorStats;

    public NavigateToGlossary(boolean hasLaunchMonitorStats) {
        this.hasLaunchMonitorStats = hasLaunchMonitorStats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToGlossary)) {
            return false;
        }
        // Equality depends only on the flag, so any two instances holding the same flag are
        // interchangeable.
        return this.hasLaunchMonitorStats == ((NavigateToGlossary) obj).hasLaunchMonitorStats;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, which matches the flag-only
        // equals.
        return Boolean.hashCode(this.hasLaunchMonitorStats);
    }

    @Override
    public final String toString() {
        // Passes the builder, the flag and the closing parenthesis to UtilsKt.appendBoolAndString
        // and returns what that call gives back.
        return UtilsKt.appendBoolAndString(new StringBuilder("NavigateToGlossary(hasLaunchMonitorStats="), this.hasLaunchMonitorStats, ")");
    }
}
