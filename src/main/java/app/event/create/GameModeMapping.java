/*
 * Builds a lookup table from GameMode ordinals to small case numbers that switches over GameMode
 * can index.
 */
package app.event.create;

import com.dralatia.library.enums.GameMode;

public abstract class GameModeMapping {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    // Maps each GameMode ordinal to its switch case index.
    static {
        // The array is sized from values(), so every constant has a slot; unlisted constants keep
        // the default 0, and LONG_DRIVE maps to 4.
        int[] ordinals = new int[GameMode.values().length];
        try {
            ordinals[GameMode.CLOSEST_TO_PIN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[GameMode.VIRTUAL_GOLF.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[GameMode.APPROACH_CHALLENGE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[GameMode.LONG_DRIVE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = ordinals;
    }
}
