/*
 * Creates at class load a table from GameMode ordinal to switch case number, numbering sixteen
 * modes from WARM_UP as 1 to ANGRY_BIRDS as 16 in the order written here.
 */
package app.wifi;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        // Sized by values().length so every ordinal has a slot; modes not listed below keep 0,
        // which matches no numbered case.
        int[] gameModes = new int[GameMode.values().length];
        try {
            // Each assignment sits in its own try, so a mode absent from the GameMode loaded at
            // runtime throws NoSuchFieldError only for its own slot, which stays 0 while the rest
            // are still filled.
            gameModes[GameMode.WARM_UP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.MY_PRACTICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.VIRTUAL_GOLF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.LONG_DRIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.APPROACH_CHALLENGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.CLOSEST_TO_PIN.ordinal()] = 6;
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
        // This numbering belongs to this table alone; UnitSwitchMaps numbers the same modes in a
        // different order.
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
    }
}
