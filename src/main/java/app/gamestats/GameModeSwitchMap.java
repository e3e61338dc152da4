/*
 * Switch table for GameMode: VIRTUAL_GOLF, ASSESSMENT, PGA_SHOW_GAME, LONG_DRIVE and
 * CLOSEST_TO_PIN map to cases 1 through 5 in that order, and every other mode stays 0. A constant
 * missing at run time is skipped through its NoSuchFieldError catch rather than failing class
 * loading.
 */
package app.gamestats;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] gameModes = new int[GameMode.values().length];
        try {
            gameModes[GameMode.VIRTUAL_GOLF.ordinal()] = 1;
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
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
    }
}
