/*
 * Table indexed by GameMode ordinal, filled at class initialization: MY_PRACTICE maps to 1,
 * ASSESSMENT to 2, and any other mode to 0.
 */
package app.feature.stats;

import com.dralatia.library.enums.GameMode;

public abstract class MyPracticeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] map = new int[GameMode.values().length];
        try {
            map[GameMode.MY_PRACTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GameMode.ASSESSMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = map;
    }
}
