/*
 * Fills, at class initialization, an int table indexed by DistanceType ordinal: METRIC maps to 1,
 * YARDS_FEET_INCHES to 2 and YARDS to 3. Every unlisted constant reads the array default 0.
 */
package app.distance2;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeSwitchMapD {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] map = new int[DistanceType.values().length];
        // Each write has its own try, so a constant that is absent at run time leaves only its own
        // slot at 0.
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
