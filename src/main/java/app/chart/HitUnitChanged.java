/*
 * Immutable event carrying the hits unit chosen on the chart; equals compares the unit by
 * reference, and the hash comes from the unit itself.
 */
package app.chart;

import app.gamedetails.HitsUnit;

public final class HitUnitChanged {
    public final HitsUnit hitsUnit;

    public HitUnitChanged(HitsUnit hitsUnit) {
        this.hitsUnit = hitsUnit;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HitUnitChanged)) {
            return false;
        }
        object = (HitUnitChanged)object;
        return this.hitsUnit == ((HitUnitChanged)object).hitsUnit;
    }

    @Override
    public final int hashCode() {
        // Calls through on hitsUnit, so a null unit makes hashCode throw a NullPointerException.
        return this.hitsUnit.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("HitUnitChanged(hitsUnit=");
        stringBuilder.append((Object)this.hitsUnit);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
