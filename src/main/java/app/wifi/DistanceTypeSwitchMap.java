/*
 * Builds, once at class load, a lookup from DistanceType ordinal to case number: METRIC 1, YARDS
 * 2, YARDS_FEET_INCHES 3.
 */
package app.wifi;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] distanceTypes = new int[DistanceType.values().length];
        // A constant missing at runtime raises NoSuchFieldError, which is caught here, leaving
        // that slot at 0.
        try {
            distanceTypes[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.YARDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.YARDS_FEET_INCHES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = distanceTypes;
    }
}
