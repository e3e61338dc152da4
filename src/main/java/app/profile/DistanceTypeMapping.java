/*
 * Builds, at class load, a table from DistanceType ordinal to a case number: METRIC maps to 1,
 * YARDS_FEET_INCHES to 2 and YARDS to 3, and any other constant stays 0. Each store sits in its
 * own try, so a constant missing at run time leaves only that entry unset.
 */
package app.profile;

import app.dralatia.mappers.AngleMode;
import app.units.AngleModeCompanion;

import com.dralatia.library.view.helpers.DistanceType;

public abstract class DistanceTypeMapping {
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        // Sized from values(), so there is one slot per constant, indexed by ordinal.
        int[] iArr = new int[DistanceType.values().length];
        try {
            iArr[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DistanceType.YARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = iArr;
        // Speed unit table is built but never stored.
        int[] speedUnitMap = new int[AngleMode.values().length];
        try {
            speedUnitMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AngleModeCompanion companion = AngleMode.Companion;
            speedUnitMap[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            AngleModeCompanion companion = AngleMode.Companion;
            speedUnitMap[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
