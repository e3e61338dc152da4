/*
 * Translates each AssessmentCategory constant's ordinal into a case number from 1 to 3, kept in
 * one static array that is filled once when the class loads.
 */
package app.dralatia.mappers;

import com.dralatia.library.enums.AssessmentCategory;

public abstract class AssessmentCategorySwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$enums$AssessmentCategory;

    static {
        int[] mapping = new int[AssessmentCategory.values().length];
        // A NoSuchFieldError for a constant absent at run time is swallowed, so that slot stays 0
        // and the rest still fill.
        try {
            mapping[AssessmentCategory.ALL_SHOTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssessmentCategory.DRIVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AssessmentCategory.APPROACH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$AssessmentCategory = mapping;
    }
}
