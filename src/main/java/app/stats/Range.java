/*
 * Immutable requirement label that pairs a lower and an upper bound with the shot stat they apply
 * to. Equality and hashing use all three fields.
 */
package app.stats;

import app.hashing.HashCodes;

import app.ui5.ShotRequirementLabel;

import com.dralatia.coach.model.ShotStat;

public final class Range extends ShotRequirementLabel {
    public final double max;
    public final double min;
    public final ShotStat shotStat;

    /**
     * The constructor takes min first and max second, and does not check their order.
     */
    public Range(double d, double d2, ShotStat shotStat) {
        this.min = d;
        this.max = d2;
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
        if (!(obj instanceof Range)) {
            return false;
        }
        Range range = (Range) obj;
        // Double.compare makes NaN bounds equal to each other and 0.0 differ from -0.0, which
        // stays consistent with Double.hashCode.
        return Double.compare(this.min, range.min) == 0 && Double.compare(this.max, range.max) == 0 && this.shotStat == range.shotStat;
    }

    public final int hashCode() {
        // min's hash times 31 is combined with max through HashCodes.combine, and the stat's hash
        // is added to the result.
        return this.shotStat.hashCode() + HashCodes.combine(Double.hashCode(this.min) * 31, this.max, 31);
    }

    public final String toString() {
        return "Range(min=" + this.min + ", max=" + this.max + ", shotStat=" + this.shotStat + ")";
    }
}
