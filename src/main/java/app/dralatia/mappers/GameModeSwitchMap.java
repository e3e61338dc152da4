/*
 * Maps each GameMode ordinal to a fixed case number from 1 to 16, kept in one static array built
 * when the class first loads. Code that branches on a GameMode can index this array by ordinal and
 * switch on the stored number, which stays the same even if the enum's declaration order changes.
 * Each assignment sits in its own try, so a GameMode constant missing at run time only leaves its
 * own slot at 0.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        // Sized from values(), so every ordinal has a slot; a mode not listed below, or one whose
        // lookup fails, reads 0.
        int[] mapping = new int[GameMode.values().length];
        try {
            mapping[GameMode.CLOSEST_TO_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.VIRTUAL_GOLF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.MY_PRACTICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.WARM_UP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.LONG_DRIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.POINTS_GAME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.APPROACH_CHALLENGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.PRECISION.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.PRECISION_SERIES.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.CAPTURE_THE_FLAG.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.GO_FISH.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.DRIVING_CHALLENGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.SWING_CAPTURE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.ASSESSMENT.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.PGA_SHOW_GAME.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.ANGRY_BIRDS.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        // The field is assigned only after all sixteen assignments have run, so readers see the
        // complete table.
        $SwitchMap$com$dralatia$library$enums$GameMode = mapping;
    }
}
