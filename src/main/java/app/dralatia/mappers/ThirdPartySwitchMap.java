/*
 * Maps ThirdParty ordinals to case numbers in a static array built at class load: GOOGLE 1, APPLE
 * 2, and 0 for any other constant or for one missing at run time.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.ThirdParty;

public abstract class ThirdPartySwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$ThirdParty;

    static {
        int[] mapping = new int[ThirdParty.values().length];
        try {
            mapping[ThirdParty.GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ThirdParty.APPLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$ThirdParty = mapping;
    }
}
