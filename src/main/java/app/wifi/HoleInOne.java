/*
 * Immutable measure holding only a value; precision is fixed at 0 and the unit is never shown.
 */
package app.wifi;

import app.ui5.EventParams;

public final class HoleInOne extends RequestHelpers {

    public final double value;

    public HoleInOne(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Only the value is compared, via Double.compare.
        return obj instanceof HoleInOne && Double.compare(this.value, ((HoleInOne) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same fixed precision of 0 and Boolean.hashCode(false), which is 1237, so
        // hashing stays consistent with the constant getters.
        return Boolean.hashCode(false) + EventParams.combineHash(0, Double.hashCode(this.value) * 31, 31);
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public int getPrecision() {
        return 0;
    }

    @Override
    public boolean getShowUnit() {
        return false;
    }

    @Override
    public String toString() {
        return "HoleInOne(value=" + this.value + ", precision=0, showUnit=false)";
    }
}
