/*
 * Switch table for GameMode: MY_PRACTICE maps to 1 and ANGRY_BIRDS to 2, and every other mode
 * stays 0, so a switch sends it to its default branch.
 */
package app.gamestats;

import com.dralatia.library.enums.GameMode;

public abstract class PracticeGameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] gameModes = new int[GameMode.values().length];
        try {
            gameModes[GameMode.MY_PRACTICE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            gameModes[GameMode.ANGRY_BIRDS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
    }
}
