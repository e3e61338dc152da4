/*
 * Holds a value range (minValue, maxValue, startValue) and a function turning an int into its
 * displayed text, with value-based equality, hashing and a readable toString; nothing checks that
 * startValue lies between the bounds.
 */
package app.map;

import app.ui5.EventParams;

public final class ConfigurationValues {
    public final int minValue;
    public final int maxValue;
    public final int startValue;
    public final kotlin.jvm.functions.Function1<Integer, String> mapDisplayedValue;

    public ConfigurationValues(int minValue, int maxValue, int startValue, kotlin.jvm.functions.Function1<Integer, String> mapDisplayedValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.startValue = startValue;
        this.mapDisplayedValue = mapDisplayedValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfigurationValues)) return false;
        ConfigurationValues c = (ConfigurationValues) other;
        if (this.minValue != c.minValue) return false;
        if (this.maxValue != c.maxValue) return false;
        if (this.startValue != c.startValue) return false;
        // mapDisplayedValue must be non-null here and in hashCode; two configurations match only
        // when the functions compare equal by their own equals.
        if (!this.mapDisplayedValue.equals(c.mapDisplayedValue)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order min, max, start through EventParams.mixHash with
        // multiplier 31, then adds the function's hash.
        int result = Integer.hashCode(minValue) * 31;
        result = EventParams.mixHash(maxValue, result, 31);
        result = EventParams.mixHash(startValue, result, 31);
        return mapDisplayedValue.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Configuration(minValue=" + minValue + ", maxValue=" + maxValue
                + ", startValue=" + startValue + ", mapDisplayedValue=" + mapDisplayedValue + ")";
    }
}
