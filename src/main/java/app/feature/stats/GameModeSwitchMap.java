/*
 * Builds, once at class initialization, a table indexed by GameMode ordinal: VIRTUAL_GOLF maps to
 * 1, ASSESSMENT to 2 and PGA_SHOW_GAME to 3. Every other mode reads 0.
 */
package app.feature.stats;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] map = new int[GameMode.values().length];
        // A NoSuchFieldError for a mode missing at run time is caught, so only that slot stays 0.
        try {
            map[GameMode.VIRTUAL_GOLF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.ASSESSMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.PGA_SHOW_GAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = map;
    }
}
