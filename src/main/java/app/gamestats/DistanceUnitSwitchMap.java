/*
 * Builds a switch table for DistanceType and publishes it as $SwitchMap$ab$E_2: YARDS gives 1,
 * YARDS_FEET_INCHES 2 and METRIC 3, and any other type is left at 0.
 */
package app.gamestats;

import app.stats.DistanceUnit;
import app.stats.EnumCompanion;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceUnitSwitchMap {
    public static final int[] $SwitchMap$ab$E_2;

    static {
        int[] units = new int[DistanceUnit.values().length];
        try {
            units[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = DistanceUnit.Companion;
            units[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = DistanceUnit.Companion;
            units[1] = 3;
        } catch (NoSuchFieldError e) {}
        // Each assignment sits in its own try block, so a constant missing at run time leaves only
        // its own slot at 0 while the others are still set.
        int[] distanceTypes = new int[DistanceType.values().length];
        try {
            distanceTypes[DistanceType.YARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ab$E_2 = distanceTypes;
    }
}
