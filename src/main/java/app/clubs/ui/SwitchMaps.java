/*
 * Holds int tables indexed by enum ordinal that switch code reads to get a case number; constants
 * not listed keep 0.
 */
package app.clubs.ui;

import com.dralatia.library.enums.GameMode;

import leaderboard2.SelectionState;

// Ordinal lookup tables for switch statements over enums.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;
    public static final int[] $SwitchMap$leaderboard2$SelectionState;

    static {
        int[] gameModes = new int[GameMode.values().length];
        try {
            // Each store has its own try, so a constant missing at run time leaves its slot at 0
            // instead of failing class setup.
            gameModes[GameMode.ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
        int[] selectionStates = new int[SelectionState.values().length];
        try {
            SelectionState state = SelectionState.NONE;
            // SelectionState slots go by fixed position: ordinal 2 gives case 1, ordinal 1 gives 2
            // and ordinal 0 gives 3.
            selectionStates[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SelectionState state = SelectionState.NONE;
            selectionStates[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SelectionState state = SelectionState.NONE;
            selectionStates[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$leaderboard2$SelectionState = selectionStates;
    }
}
