/*
 * Maps the ordinal of each GameMode constant to a case number from 1 to 6, for switch statements
 * that index by ordinal. Any ordinal without a case reads 0. Each assignment is wrapped
 * separately, so a NoSuchFieldError for one constant that is absent at runtime does not stop the
 * others from being filled.
 */
package app.clubs.ui;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        // Sized from values() so every current ordinal has a slot, including constants that get no
        // case number.
        int[] mapping = new int[GameMode.values().length];
        try {
            mapping[GameMode.CLOSEST_TO_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.APPROACH_CHALLENGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.VIRTUAL_GOLF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.PRECISION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.DRIVING_CHALLENGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GameMode.ASSESSMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = mapping;
        // The ActionButtonState mapping is built but not kept
        int[] states = new int[ActionButtonState.values().length];
        try {
            states[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ActionButtonState state = ActionButtonState.DISABLED;
            states[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ActionButtonState state = ActionButtonState.DISABLED;
            states[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
