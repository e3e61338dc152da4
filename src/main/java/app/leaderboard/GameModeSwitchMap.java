/*
 * Ordinal-indexed table built at class load: ASSESSMENT maps to 1, LONG_DRIVE to 2 and
 * CLOSEST_TO_PIN to 3, and any other GameMode stays 0. Each store is wrapped, so a constant
 * missing at runtime just leaves its slot 0.
 */
package app.leaderboard;

import com.dralatia.library.enums.GameMode;

// Lookup table for switches over GameMode.
public abstract class GameModeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;

    static {
        int[] iArr = new int[GameMode.values().length];
        try {
            iArr[GameMode.ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[GameMode.LONG_DRIVE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[GameMode.CLOSEST_TO_PIN.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dralatia$library$enums$GameMode = iArr;
    }
}
