/*
 * Toggle action carrying a HitsUnit. Two ApproachToggles are equal exactly when they hold the same
 * HitsUnit reference.
 */
package app.toggle;

import app.gamedetails.HitsUnit;

public final class ApproachToggle
implements ToggleAction {
    public final HitsUnit hitsUnit;

    public ApproachToggle(HitsUnit hitsUnit) {
        this.hitsUnit = hitsUnit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ApproachToggle)) {
            return false;
        }
        ApproachToggle approachToggle = (ApproachToggle)object;
        // Identity comparison of the units, with no call to equals.
        return this.hitsUnit == approachToggle.hitsUnit;
    }

    @Override
    public final int hashCode() {
        // The hash is hitsUnit's own hash, so hitsUnit must be non-null, or this throws.
        return this.hitsUnit.hashCode();
    }

    @Override
    public final String toString() {
        return "ApproachToggle(hitsUnit=" + this.hitsUnit + ")";
    }
}
