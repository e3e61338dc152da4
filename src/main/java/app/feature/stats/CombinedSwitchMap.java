/*
 * Builds two public lookup tables the first time the class initializes, one per enum, each indexed
 * by ordinal and holding a case number. ScoreTypeSelection maps TOTAL_DISTANCE through SPIN_RATE
 * to 1..10 in the listed order. DistanceType maps METRIC to 1, YARDS_FEET_INCHES to 2 and YARDS to
 * 3. Constants not listed keep the array default 0.
 */
package app.feature.stats;

import app.mappers.StatsMetric;
import app.mappers.StatsMetricCompanion;

import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection;
import com.dralatia.library.view.helpers.DistanceType;

public abstract class CombinedSwitchMap {
    public static final int[] $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection;
    public static final int[] $SwitchMap$com$dralatia$library$view$helpers$DistanceType;

    static {
        // Sized from values().length so every constant has a slot; a constant not named below
        // reads 0, e.g. as the fall-through case of a switch.
        int[] map = new int[ScoreTypeSelection.values().length];
        // Each write is wrapped so that a constant missing from the enum at run time throws
        // NoSuchFieldError, which is swallowed. That slot stays 0 while the rest still fill.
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
        // Stored only after all ten writes, so the final field holds the complete table once class
        // initialization ends.
        $SwitchMap$com$dralatia$library$feature$stats$mypractice$scoretype$ScoreTypeSelection = map;
        // The DistanceType table uses the same numbering as the DistanceTypeSwitchMap classes in
        // app.distance2: METRIC 1, YARDS_FEET_INCHES 2, YARDS 3.
        int[] distanceMap = new int[DistanceType.values().length];
        try {
            distanceMap[DistanceType.METRIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            distanceMap[DistanceType.YARDS_FEET_INCHES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            distanceMap[DistanceType.YARDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dralatia$library$view$helpers$DistanceType = distanceMap;
        // The metric table is filled but not kept in a field.
        int[] metricMap = new int[StatsMetric.values().length];
        try {
            metricMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetricCompanion companion = StatsMetric.Companion;
            metricMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatsMetricCompanion companion = StatsMetric.Companion;
            metricMap[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
