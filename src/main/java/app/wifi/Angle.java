/*
 * Immutable measure value with a precision and a unit that is always shown; equality, hashing and
 * text all use value and precision.
 */
package app.wifi;

import app.ui5.EventParams;

public final class Angle extends RequestHelpers {

    public final double value;
    public final int precision;

    public Angle(double value, int precision) {
        this.value = value;
        this.precision = precision;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Angle)) return false;
        Angle other = (Angle) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
        return Double.compare(this.value, other.value) == 0 && this.precision == other.precision;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode(true) adds the constant 1231, matching the fixed showUnit of true, to
        // combineHash of precision and the value hash times 31.
        return Boolean.hashCode(true) + EventParams.combineHash(this.precision, Double.hashCode(this.value) * 31, 31);
    }

    @Override
    public double getValue() {
        return this.value;
    }

    @Override
    public int getPrecision() {
        return this.precision;
    }

    @Override
    public boolean getShowUnit() {
        return true;
    }

    @Override
    public String toString() {
        return "Angle(value=" + this.value + ", precision=" + this.precision + ", showUnit=true)";
    }
}
