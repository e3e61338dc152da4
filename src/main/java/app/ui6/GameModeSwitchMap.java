/*
 * Builds two int tables indexed by enum ordinal when the class initializes. One gives sixteen
 * GameMode constants the case numbers 1 to 16, and the other gives METRIC, YARDS and
 * YARDS_FEET_INCHES the numbers 1 to 3. Code can then switch on the looked-up int instead of the
 * enum. The DistanceType numbering here is not the same as in DistanceTypeSwitchMap, so each table
 * only fits switches written against its own numbers.
 */
package app.ui6;

import com.dralatia.library.enums.GameMode;
import com.dralatia.library.view.helpers.DistanceType;

public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        // The table is sized from the loaded enum, so every ordinal fits; a GameMode constant not
        // listed below keeps the default 0 and matches no case.
        int[] gameModes = new int[GameMode.values().length];
        try {
            // Each store has its own try so that a constant missing from GameMode at run time
            // throws NoSuchFieldError, is skipped, and the remaining entries are still filled.
            gameModes[GameMode.APPROACH_CHALLENGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.CLOSEST_TO_PIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.LONG_DRIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.VIRTUAL_GOLF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.MY_PRACTICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.WARM_UP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.POINTS_GAME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PRECISION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PRECISION_SERIES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.CAPTURE_THE_FLAG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.GO_FISH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.DRIVING_CHALLENGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.SWING_CAPTURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.ASSESSMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.PGA_SHOW_GAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.ANGRY_BIRDS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
        // Example: METRIC's slot holds 1 here but 3 in DistanceTypeSwitchMap, and YARDS holds 2
        // here but 1 there.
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
    }
}
