/*
 * Immutable measure holding only a value, shown with a fixed precision of 2 and never with a unit.
 */
package app.wifi;

import app.ui5.EventParams;

public final class StrokesGained extends RequestHelpers {

    public final double value;

    public StrokesGained(double value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Equality rests on the value alone, compared with Double.compare.
        return obj instanceof StrokesGained && Double.compare(this.value, ((StrokesGained) obj).value) == 0;
    }

    @Override
    public int hashCode() {
        // The fixed precision of 2 and Boolean.hashCode(false), which is 1237, go into the hash so
        // it agrees with the constant getters.
        return Boolean.hashCode(false) + EventParams.combineHash(2, Double.hashCode(this.value) * 31, 31);
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public int getPrecision() {
        return 2;
    }

    @Override
    public boolean getShowUnit() {
        return false;
    }

    @Override
    public String toString() {
        return "StrokesGained(value=" + this.value + ", precision=2, showUnit=false)";
    }
}
