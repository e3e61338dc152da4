/*
 * Builds a lookup from DistanceType ordinals to switch case numbers 1 to 3, so a switch can index
 * this array by ordinal. Each entry has its own try block, so a constant missing at runtime leaves
 * its slot at 0, the no-match value.
 */
package app.clubs.ui;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] mapping = new int[DistanceType.values().length];
        try {
            mapping[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DistanceType.YARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = mapping;
    }
}
