/*
 * Lookup from DistanceType ordinal to switch case number: METRIC maps to 1, and every other
 * constant stays 0, which a switch sends to its default branch.
 */
package app.dialog;

import com.dralatia.library.view.helpers.DistanceType;

// Ordinal lookup table for switches over DistanceType.
public abstract class DistanceTypeMapping {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] map = new int[DistanceType.values().length];
        try {
            // If METRIC is absent at run time, the NoSuchFieldError is swallowed and every slot
            // stays 0.
            map[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = map;
    }
}
