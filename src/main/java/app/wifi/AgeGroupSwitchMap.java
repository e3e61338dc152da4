/*
 * Builds, once at class load, a table from AgeGroup ordinal to a small case number: JUNIOR 1,
 * ADULT 2, SENIOR 3.
 */
package app.wifi;

import com.dralatia.library.util.AgeGroup;

public abstract class AgeGroupSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$util$AgeGroup;

    static {
        int[] ageGroups = new int[AgeGroup.values().length];
        // Each entry is guarded so that a constant missing from the AgeGroup loaded at runtime
        // leaves its slot at 0 instead of failing class initialization.
        try {
            ageGroups[AgeGroup.JUNIOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ageGroups[AgeGroup.ADULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ageGroups[AgeGroup.SENIOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$util$AgeGroup = ageGroups;
    }
}
