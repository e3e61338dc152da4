/*
 * Immutable requirement label that pairs a lower bound with the shot stat it applies to. Equality
 * and hashing use both fields.
 */
package app.stats;

import app.ui5.ShotRequirementLabel;

import com.dralatia.coach.model.ShotStat;

public final class Minimum extends ShotRequirementLabel {
    public final double min;
    public final ShotStat shotStat;

    public Minimum(double d, ShotStat shotStat) {
        this.min = d;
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
        if (!(obj instanceof Minimum)) {
            return false;
        }
        Minimum minimum = (Minimum) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.min, minimum.min) == 0 && this.shotStat == minimum.shotStat;
    }

    public final int hashCode() {
        return this.shotStat.hashCode() + Double.hashCode(this.min) * 31;
    }

    public final String toString() {
        return "Minimum(min=" + this.min + ", shotStat=" + this.shotStat + ")";
    }
}
