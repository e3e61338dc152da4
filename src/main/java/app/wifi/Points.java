/*
 * Immutable points measure whose precision falls back to 0 unless given; the unit is always shown,
 * and equality uses value and precision.
 */
package app.wifi;

import app.ui5.EventParams;

public final class Points extends RequestHelpers {

    public final double value;
    public final int precision;

    /**
     * Both other constructors delegate here: Points(7.5) calls this(0, 7.5, 2), where 2 & 2 is 2,
     * so precision becomes 0; Points(7.5, 1) passes mask 0 and keeps precision 1.
     */
    public Points(int precision, double value, int mask) {
        // Bit 2 set in mask means no precision was passed; it then defaults to 0.
        int actualPrecision = (mask & 2) != 0 ? 0 : precision;
        this.value = value;
        this.precision = actualPrecision;
    }

    public Points(double value) {
        this(0, value, 2);
    }

    public Points(double value, int precision) {
        this(precision, value, 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Points)) return false;
        Points other = (Points) obj;
        return Double.compare(this.value, other.value) == 0 && this.precision == other.precision;
    }

    @Override
    public int hashCode() {
        // The hash mixes 1231 for the fixed true showUnit with combineHash of precision and the
        // value hash times 31.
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
        return "Points(value=" + this.value + ", precision=" + this.precision + ", showUnit=true)";
    }
}
