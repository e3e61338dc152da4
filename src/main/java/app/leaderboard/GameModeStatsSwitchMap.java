/*
 * Builds two lookup tables at class load. In the GameMode table, indexed by ordinal, MY_PRACTICE
 * maps to 1 and all other modes stay 0.
 */
package app.leaderboard;

import com.dralatia.library.enums.GameMode;

import settings.EnumCompanion;
import settings.ModeSetting;

// Lookup tables for switches over GameMode and ModeSetting.
public abstract class GameModeStatsSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;
    public static final int[] $SwitchMap$settings$ModeSetting;

    static {
        int[] iArr = new int[GameMode.values().length];
        try {
            iArr[GameMode.MY_PRACTICE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$dralatia$library$enums$GameMode = iArr;
        // This table is sized from ModeSetting.values() but filled by literal index: slot 1 is set
        // to 1 and the rest stay 0.
        int[] modeArr = new int[ModeSetting.values().length];
        try {
            EnumCompanion companion = ModeSetting.Companion;
            modeArr[1] = 1;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$settings$ModeSetting = modeArr;
    }
}
