/*
 * Immutable speed measure carrying a value, an AngleMode speed type and a precision; the unit is
 * always shown, and all three fields decide equality.
 */
package app.wifi;

import app.ui5.EventParams;
import app.dralatia.mappers.AngleMode;

public final class Speed extends RequestHelpers {

    public final double value;
    public final AngleMode speedType;
    public final int precision;

    public Speed(double value, AngleMode speedType, int precision) {
        this.value = value;
        this.speedType = speedType;
        this.precision = precision;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Speed)) return false;
        Speed other = (Speed) obj;
        if (Double.compare(this.value, other.value) != 0) return false;
        // speedType is compared with !=, that is, by reference.
        if (this.speedType != other.speedType) return false;
        return this.precision == other.precision;
    }

    @Override
    public int hashCode() {
        // The value hash times 31 is added to speedType's hash, that sum times 31 goes to
        // combineHash with precision, and 1231 is added; speedType must be non-null here or this
        // throws NullPointerException.
        return Boolean.hashCode(true) + EventParams.combineHash(this.precision, (this.speedType.hashCode() + (Double.hashCode(this.value) * 31)) * 31, 31);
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
        return "Speed(value=" + this.value + ", speedType=" + this.speedType + ", precision=" + this.precision + ", showUnit=true)";
    }
}
