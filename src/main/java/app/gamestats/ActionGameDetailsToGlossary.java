/*
 * Describes the navigation from the game details page to the glossary page, carrying one flag as
 * the destination's argument; equality and hashing use only that flag, so two instances with the
 * same flag compare equal.
 */
package app.gamestats;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.util.UtilsKt;

import com.dralatia.library.R;

public final class ActionGameDetailsToGlossary implements NavDirections {
    public final boolean hasLaunchMonitorStats;

    public ActionGameDetailsToGlossary(boolean hasLaunchMonitorStats) {
        this.hasLaunchMonitorStats = hasLaunchMonitorStats;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key string is how the receiving side finds the flag, so renaming it here alone
        // breaks the hand-off.
        bundle.putBoolean("hasLaunchMonitorStats", this.hasLaunchMonitorStats);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_gameDetailsFragment_to_glossaryFragment;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("ActionGameDetailsToGlossaryFragment(hasLaunchMonitorStats=");
        return UtilsKt.appendBoolAndString(sb2, this.hasLaunchMonitorStats, ")");
    }

    public int hashCode() {
        // Matches equals, which compares only this flag, so every instance hashes to one of two
        // values.
        return Boolean.hashCode(hasLaunchMonitorStats);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof ActionGameDetailsToGlossary) && this.hasLaunchMonitorStats == ((ActionGameDetailsToGlossary) other).hasLaunchMonitorStats;
    }
}
