/*
 * Gives each listed GameMode constant a case number from 1 to 16 by ordinal, so a switch can
 * branch on map[mode.ordinal()]; constants not listed here keep 0.
 */
package app.coroutine;

import com.dralatia.library.enums.GameMode;

/** Ordinal lookup table used by switches over {@link GameMode}. */
public abstract class GameModeMap {
    /**
     * Sized to GameMode.values().length, so every ordinal is a valid index, even for constants
     * with no case number.
     */
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] map = new int[GameMode.values().length];
        // Each assignment sits in its own try, so a listed constant missing from GameMode at
        // runtime throws NoSuchFieldError, which is swallowed; that slot stays 0 and the rest of
        // the table is still filled.
        try {
            // Example: if APPROACH_CHALLENGE has ordinal 4, map[4] becomes 1.
            map[GameMode.APPROACH_CHALLENGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.CLOSEST_TO_PIN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.LONG_DRIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.VIRTUAL_GOLF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.POINTS_GAME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.PRECISION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.PRECISION_SERIES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.CAPTURE_THE_FLAG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.GO_FISH.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.DRIVING_CHALLENGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.SWING_CAPTURE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.ASSESSMENT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.PGA_SHOW_GAME.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.MY_PRACTICE.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.WARM_UP.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.ANGRY_BIRDS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // Published only after all sixteen slots have been tried.
        $SwitchMap$com$dralatia$library$enums$GameMode = map;
    }
}
