/*
 * Immutable measure carrying a value, a precision and a caller-chosen showUnit flag; unlike the
 * fixed-unit measures, all three fields take part in equals, hashCode and toString.
 */
package app.wifi;

import app.ui5.EventParams;

public final class Handicap extends RequestHelpers {

    public final double value;
    public final int precision;
    public final boolean showUnit;

    public Handicap(double value, int precision, boolean showUnit) {
        this.value = value;
        this.precision = precision;
        this.showUnit = showUnit;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Handicap)) return false;
        Handicap other = (Handicap) obj;
        // The value is checked first with Double.compare, so NaN matches NaN and 0.0 does not
        // match -0.0; precision and the flag are checked after it.
        if (Double.compare(this.value, other.value) != 0) return false;
        if (this.precision != other.precision) return false;
        return this.showUnit == other.showUnit;
    }

    @Override
    public int hashCode() {
        // showUnit adds 1231 when true or 1237 when false to combineHash of precision and the
        // value hash times 31.
        return Boolean.hashCode(this.showUnit) + EventParams.combineHash(this.precision, Double.hashCode(this.value) * 31, 31);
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
        return this.showUnit;
    }

    @Override
    public String toString() {
        return "Handicap(value=" + this.value + ", precision=" + this.precision + ", showUnit=" + this.showUnit + ")";
    }
}
