/*
 * Action carrying one ScoreTypeDefaults value, with its own equals, hashCode and toString.
 */
package app.feature.stats;

import app.dralatia.mappers.ScoreTypeDefaults;

public final class UpdatePgaShowGameStatsType implements UpdatePgaShowGameStatsAction {
    public final ScoreTypeDefaults stats;

    public UpdatePgaShowGameStatsType(ScoreTypeDefaults scoreTypeDefaults) {
        this.stats = scoreTypeDefaults;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdatePgaShowGameStatsType)) {
            return false;
        }
        // Compares stats with ==, so equality holds only for the identical ScoreTypeDefaults
        // instance, not for separate instances that are merely equal.
        return this.stats == ((UpdatePgaShowGameStatsType) obj).stats;
    }

    @Override
    public final int hashCode() {
        // Identical stats give identical hash codes, which keeps this consistent with equals. A
        // null stats makes this throw NullPointerException, while equals and toString still accept
        // it.
        return this.stats.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdatePgaShowGameStatsType(stats=" + this.stats + ")";
    }
}
