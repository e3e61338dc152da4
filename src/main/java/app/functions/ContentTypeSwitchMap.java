/*
 * Builds an int array once at class load, sized to ContentType's constant count. Index 0 maps to 1
 * and index 1 maps to 2; all other slots stay 0.
 */
package app.functions;

import actionmodel.ContentType;

import app.base.EnumCompanion;

// Switch map for ContentType constants
public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$actionmodel$ContentType;

    static {
        int[] map = new int[ContentType.values().length];
        try {
            EnumCompanion companion = ContentType.Companion;
            // Each store has its own try, so a NoSuchFieldError skips only that entry.
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            EnumCompanion companion = ContentType.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$actionmodel$ContentType = map;
    }
}
