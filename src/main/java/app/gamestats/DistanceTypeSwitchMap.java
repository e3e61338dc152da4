/*
 * Switch table for DistanceType: METRIC's ordinal holds 1 and every other distance type holds 0,
 * so a switch on it sends them to its default branch.
 */
package app.gamestats;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] distanceTypes = new int[DistanceType.values().length];
        try {
            distanceTypes[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = distanceTypes;
    }
}
