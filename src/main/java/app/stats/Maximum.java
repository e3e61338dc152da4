/*
 * Immutable requirement label that pairs an upper bound with the shot stat it applies to. Equality
 * and hashing use both fields.
 */
package app.stats;

import app.ui5.ShotRequirementLabel;

import com.dralatia.coach.model.ShotStat;

public final class Maximum extends ShotRequirementLabel {
    public final double max;
    public final ShotStat shotStat;

    public Maximum(double d, ShotStat shotStat) {
        this.max = d;
        this.shotStat = shotStat;
    }

    @Override // app.ui5.ShotRequirementLabel
    public final ShotStat getShotStat() {
        return this.shotStat;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Maximum)) {
            return false;
        }
        Maximum maximum = (Maximum) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.max, maximum.max) == 0 && this.shotStat == maximum.shotStat;
    }

    public final int hashCode() {
        return this.shotStat.hashCode() + Double.hashCode(this.max) * 31;
    }

    public final String toString() {
        return "Maximum(max=" + this.max + ", shotStat=" + this.shotStat + ")";
    }
}
