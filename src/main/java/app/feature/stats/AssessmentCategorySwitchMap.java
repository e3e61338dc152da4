/*
 * Maps each AssessmentCategory ordinal to a case number, filled once when the class initializes:
 * ALL_SHOTS is 1, DRIVING is 2 and APPROACH is 3, and any constant not listed reads 0.
 */
package app.feature.stats;

import com.dralatia.library.enums.AssessmentCategory;

public abstract class AssessmentCategorySwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$AssessmentCategory;

    static {
        int[] map = new int[AssessmentCategory.values().length];
        // Each assignment sits in its own try, so a constant absent at run time only leaves its
        // slot at 0 instead of failing the whole table.
        try {
            map[AssessmentCategory.ALL_SHOTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssessmentCategory.DRIVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AssessmentCategory.APPROACH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$AssessmentCategory = map;
    }
}
