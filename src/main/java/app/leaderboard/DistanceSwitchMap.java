/*
 * Builds ordinal-indexed int tables at class load so a switch can turn enum constants into small
 * case numbers. In the DistanceType table YARDS maps to 1, YARDS_FEET_INCHES to 2 and METRIC to 3,
 * while any other constant keeps the default 0.
 */
package app.leaderboard;

import com.dralatia.library.view.helpers.DistanceType;

import settings.EnumCompanion;
import settings.UnitSetting;

// Lookup tables for switches over DistanceType and UnitSetting.
public abstract class DistanceSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        int[] iArr = new int[DistanceType.values().length];
        // Each store sits in its own try, so a constant absent at runtime raises NoSuchFieldError
        // there. That error is swallowed, which leaves the slot 0 instead of failing class
        // initialisation.
        try {
            iArr[DistanceType.YARDS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[DistanceType.METRIC.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = iArr;
        int[] unitArr = new int[UnitSetting.values().length];
        try {
            unitArr[0] = 1;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            EnumCompanion companion = UnitSetting.Companion;
            unitArr[2] = 2;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            EnumCompanion companion = UnitSetting.Companion;
            unitArr[1] = 3;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
