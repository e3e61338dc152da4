/*
 * Maps each Stance ordinal to a case number in a static array filled once at class load: NONE 1,
 * RIGHT 2, LEFT 3. A constant missing at run time is skipped through the caught NoSuchFieldError
 * and leaves 0.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.Stance;

public abstract class StanceSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$Stance;

    static {
        int[] mapping = new int[Stance.values().length];
        try {
            mapping[Stance.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Stance.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Stance.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$Stance = mapping;
    }
}
