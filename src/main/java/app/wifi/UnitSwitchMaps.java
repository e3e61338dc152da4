/*
 * Builds three lookup tables at class load for switching on GameMode, DistanceType and SpeedType;
 * each table starts with every slot at 0, and the listed constants get case numbers from 1 upward.
 * Entries that name a constant are guarded by NoSuchFieldError catches, so a constant missing at
 * runtime leaves its slot at 0 and class initialization still completes.
 */
package app.wifi;

import app.units.SpeedType;
import app.units.SpeedTypeCompanion;
import app.units.UnitOption;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.view.helpers.DistanceType;

public abstract class UnitSwitchMaps {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;
    public static final int[] $SwitchMap$app$units$SpeedType;

    static {
        // The GameMode numbering here differs from GameModeSwitchMap, where WARM_UP is 1 and
        // MY_PRACTICE is 2, so a case number from one table does not match the other.
        int[] gameModes = new int[GameMode.values().length];
        try {
            gameModes[GameMode.MY_PRACTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.ASSESSMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PGA_SHOW_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.LONG_DRIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.CLOSEST_TO_PIN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.WARM_UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.VIRTUAL_GOLF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.APPROACH_CHALLENGE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.POINTS_GAME.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PRECISION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PRECISION_SERIES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.CAPTURE_THE_FLAG.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.GO_FISH.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.DRIVING_CHALLENGE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.SWING_CAPTURE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.ANGRY_BIRDS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
        // DistanceType gets the same numbering as DistanceTypeSwitchMap: METRIC 1, YARDS 2,
        // YARDS_FEET_INCHES 3.
        int[] distanceTypes = new int[DistanceType.values().length];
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
        // SpeedType slots are filled by fixed index rather than ordinal lookup, in reverse: slot 2
        // gets 1, slot 1 gets 2 and slot 0 gets 3, so a SpeedType at slot 0 maps to case 3.
        // SpeedType must have at least three constants, since an index error is not caught by
        // these NoSuchFieldError handlers.
        int[] speedTypes = new int[SpeedType.values().length];
        try {
            speedTypes[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedTypeCompanion companion = SpeedType.Companion;
            speedTypes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SpeedTypeCompanion companion = SpeedType.Companion;
            speedTypes[0] = 3;
        } catch (NoSuchFieldError e) {}
        int[] unitOptions = new int[UnitOption.values().length];
        try {
            unitOptions[1] = 1;
        } catch (NoSuchFieldError e) {}
        // The SpeedType table is published only after all three of its slots are set.
        $SwitchMap$app$units$SpeedType = speedTypes;
    }
}
