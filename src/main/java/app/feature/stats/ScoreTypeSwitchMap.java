/*
 * Builds, once at class initialization, a table indexed by ScoreTypeSelection ordinal that gives
 * each selection a case number. In the listed order these are TOTAL_DISTANCE 1, FLAT_CARRY 2,
 * BALL_SPEED 3, LAUNCH_ANGLE 4, HEIGHT 5, LANDING_ANGLE 6, HANG_TIME 7, CLUB_SPEED 8, SMASH_FACTOR
 * 9 and SPIN_RATE 10. Any other constant keeps the default 0.
 */
package app.feature.stats;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection;

public abstract class ScoreTypeSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection;

    static {
        int[] map = new int[ScoreTypeSelection.values().length];
        // Each write has its own try, so if a selection is missing from the enum at run time the
        // NoSuchFieldError is caught, only its slot stays 0, and later entries still fill.
        try {
            map[ScoreTypeSelection.TOTAL_DISTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ScoreTypeSelection.FLAT_CARRY.ordinal()] = 2;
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
        // The field is set only after every write, so the published table is complete once class
        // initialization finishes.
        $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection = map;
    }
}
