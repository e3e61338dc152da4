/*
 * Lookup from ScoreTypeSelection ordinal to switch case numbers 1 to 10, in the order FLAT_CARRY
 * through SPIN_RATE; any constant not listed keeps 0 and lands in a switch's default branch.
 */
package app.feature.scoretype;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection;

// Ordinal lookup table for switches over ScoreTypeSelection.
public abstract class ScoreTypeIndexMap {
    public static final int[] $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection;

    static {
        // Sized from values() at class load, so every ordinal is a valid index; the case number
        // depends on the constant, not on its position, so map[BALL_SPEED.ordinal()] is 3 wherever
        // BALL_SPEED sits.
        int[] map = new int[ScoreTypeSelection.values().length];
        try {
            // Each assignment has its own try, so a constant missing at run time leaves only its
            // own slot 0 while the others still fill in.
            map[ScoreTypeSelection.FLAT_CARRY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.TOTAL_DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.BALL_SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.LAUNCH_ANGLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.HEIGHT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.LANDING_ANGLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.HANG_TIME.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.CLUB_SPEED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.SMASH_FACTOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.SPIN_RATE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection = map;
    }
}
