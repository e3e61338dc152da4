/*
 * Switch table for ScoreTypeSelection, filled in order from FLAT_CARRY = 1 through SPIN_RATE = 10;
 * any selection not listed keeps 0 and falls to the switch's default branch.
 */
package app.gamestats;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection;

public abstract class ScoreTypeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection;

    static {
        // One slot per constant, indexed by ordinal, so the case numbers do not depend on where
        // each constant sits in the enum; a reordered enum still maps BALL_SPEED to 3.
        int[] selections = new int[ScoreTypeSelection.values().length];
        try {
            // Each entry has its own NoSuchFieldError catch, so a selection missing from the enum
            // at run time leaves its slot at 0 without stopping the entries after it.
            selections[ScoreTypeSelection.FLAT_CARRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.TOTAL_DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.BALL_SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.LAUNCH_ANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.HEIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.LANDING_ANGLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.HANG_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.CLUB_SPEED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.SMASH_FACTOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            selections[ScoreTypeSelection.SPIN_RATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection = selections;
    }
}
