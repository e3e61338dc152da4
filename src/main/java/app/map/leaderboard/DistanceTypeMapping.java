/*
 * Maps each DistanceType ordinal to a case number for switch statements, filled once when the
 * class loads.
 */
package app.map.leaderboard;

import com.dralatia.library.view.helpers.DistanceType;

// Ordinal lookup table for switches over DistanceType
public abstract class DistanceTypeMapping {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] mapping = new int[DistanceType.values().length];
        // Each NoSuchFieldError catch lets a constant missing from the runtime enum leave its slot
        // at 0 instead of failing class loading. For example, METRIC's slot holds 3.
        try {
            mapping[DistanceType.YARDS_FEET_INCHES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DistanceType.YARDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DistanceType.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = mapping;
    }
}
