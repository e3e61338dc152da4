/*
 * Lookup tables that turn an enum constant's ordinal into a small case number for switch
 * statements. GameMode.ASSESSMENT maps to 1, and ALL_SHOTS, DRIVING and APPROACH map to 1, 2 and
 * 3; every other ordinal keeps 0, which a switch sends to its default branch.
 */
package app.gamestats;

import app.stats.EnumCompanion;
import app.stats.StatsMetric;

import com.dralatia.library.enums.AssessmentCategory;
import com.dralatia.library.enums.GameMode;

public abstract class AssessmentSwitchMaps {
    public static final int[] $SwitchMap$com$dralatia$library$enums$GameMode;
    public static final int[] $SwitchMap$com$dralatia$library$enums$AssessmentCategory;

    static {
        // Sized by values().length so every ordinal has a slot.
        int[] gameModes = new int[GameMode.values().length];
        // A NoSuchFieldError, raised when the constant is absent from the enum at run time, is
        // swallowed so that its slot stays 0 and class loading still succeeds.
        try {
            gameModes[GameMode.ASSESSMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$GameMode = gameModes;
        int[] categories = new int[AssessmentCategory.values().length];
        try {
            categories[AssessmentCategory.ALL_SHOTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[AssessmentCategory.DRIVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[AssessmentCategory.APPROACH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$enums$AssessmentCategory = categories;
        // Filled in but never stored in a field
        int[] metrics = new int[StatsMetric.values().length];
        try {
            metrics[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = StatsMetric.Companion;
            metrics[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = StatsMetric.Companion;
            metrics[8] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
