/*
 * Builds static tables at class load that map enum ordinals to small case numbers for switch
 * statements over DashboardOption, NavigationMode and DashboardChoice.
 */
package app.dashboard;

import app.common.DashboardChoiceCompanion;
import app.model.DashboardChoice;
import app.model.DashboardOption;

// Ordinal lookup tables for switches over dashboard enums.
public abstract class ModeSwitchMappings {

    public static final int[] $SwitchMap$app$model$DashboardOption;
    public static final int[] $SwitchMap$app$dashboard$NavigationMode;

    static {
        // Each table has one slot per enum constant, and slots left at 0 match no case, so a
        // switch on them falls to its default branch.
        int[] is = new int[DashboardOption.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError leaves only that slot at 0
        // and the class still loads.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$DashboardOption = is;
        int[] is1 = new int[NavigationMode.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            NavigationMode explore = NavigationMode.Explore;
            is1[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$dashboard$NavigationMode = is1;
        int[] is2 = new int[DashboardChoice.values().length];
        try {
            is2[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DashboardChoiceCompanion companion = DashboardChoice.Companion;
            is2[0] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
