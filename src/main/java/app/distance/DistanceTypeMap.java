/*
 * Builds, once at class load, a table from each DistanceType ordinal to a small case number, so a
 * switch can branch on a dense int. METRIC gives 1, YARDS_FEET_INCHES gives 2, YARDS gives 3, and
 * any other constant gives 0.
 */
package app.distance;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] map = new int[DistanceType.values().length];
        // If a constant is missing from the DistanceType loaded at runtime, the NoSuchFieldError
        // is swallowed and that slot stays 0, the no-match case.
        try {
            map[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[DistanceType.YARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = map;
    }
}
