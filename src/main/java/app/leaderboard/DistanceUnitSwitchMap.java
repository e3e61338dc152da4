/*
 * Ordinal-indexed table, built once at class load, that maps DistanceType.METRIC to 1 and leaves
 * every other constant at the int default 0. The try lets a missing METRIC constant leave its slot
 * 0.
 */
package app.leaderboard;

import com.dralatia.library.view.helpers.DistanceType;

// Lookup table for switches over DistanceType.
public abstract class DistanceUnitSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] iArr = new int[DistanceType.values().length];
        try {
            iArr[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = iArr;
    }
}
