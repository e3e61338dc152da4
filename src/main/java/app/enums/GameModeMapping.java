/*
 * Fills, once at class load, a table mapping GameMode ordinals to case numbers 1 through 16 in the
 * listed order, so switch statements over GameMode can branch on small fixed integers.
 */
package app.enums;

import com.dralatia.library.enums.GameMode;

// Ordinal lookup table for switches over GameMode.
public abstract class GameModeMapping {

    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        // Sized by values().length, so any GameMode constant not listed keeps slot 0 and falls to
        // a switch's default branch.
        int[] is = new int[GameMode.values().length];
        // Each assignment sits in its own try, so a constant absent from GameMode at run time
        // throws NoSuchFieldError for its own slot only and the rest of the table still fills.
        try {
            is[GameMode.WARM_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.MY_PRACTICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.VIRTUAL_GOLF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.LONG_DRIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // APPROACH_CHALLENGE maps to 5 whatever its ordinal is, so reordering the enum
            // constants does not change which case it selects.
            is[GameMode.APPROACH_CHALLENGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.CLOSEST_TO_PIN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.POINTS_GAME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.PRECISION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.PRECISION_SERIES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.CAPTURE_THE_FLAG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.GO_FISH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.DRIVING_CHALLENGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.SWING_CAPTURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.ASSESSMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.PGA_SHOW_GAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            is[GameMode.ANGRY_BIRDS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = is;
    }

}
