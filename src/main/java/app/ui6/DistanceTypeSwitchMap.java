/*
 * Fills a table indexed by DistanceType ordinal that gives YARDS, YARDS_FEET_INCHES and METRIC the
 * case numbers 1, 2 and 3, so code can switch on an int.
 */
package app.ui6;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] distanceTypes = new int[DistanceType.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, leaving that slot at
        // 0, which matches no case.
        try {
            distanceTypes[DistanceType.YARDS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distanceTypes[DistanceType.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = distanceTypes;
    }
}
