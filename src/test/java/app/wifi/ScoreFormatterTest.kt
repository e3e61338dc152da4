/*
 * Checks ScoreFormatter, which is built for each case from the app context, a DistanceType and an
 * AngleMode for speeds, on raw values in metres and metres per second. formatWithFlag converts the
 * value and appends the unit unless the flag is false. formatText chooses the presentation from
 * the GameMode. The cases pin down rounding to whole units, side names for lateral values, the
 * handicap sign and cap, and the hole-in-one cut-off.
 */
package app.wifi

import app.dralatia.mappers.AngleMode
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreType2
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The units rules of the stats screens: scores and shot measures in the user's distance and speed units. */
@RunWith(RobolectricTestRunner::class)
class ScoreFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Speed defaults to MilesPerHour, which only affects the ball-speed cases.
     */
    private fun formatter(distance: DistanceType, speed: AngleMode = AngleMode.MilesPerHour) = ScoreFormatter(context, distance, speed)

    @Test
    fun distancesAreShownInTheUsersUnitAndFeetModeShowsYards() {
        assertEquals("100 m", formatter(DistanceType.METRIC).formatWithFlag(100.0, ScoreType2.TOTAL_DISTANCE, null))
        // 100 m is about 109.4 yd, which rounds to a whole 109.
        assertEquals("109 yd", formatter(DistanceType.YARDS).formatWithFlag(100.0, ScoreType2.TOTAL_DISTANCE, null))
        assertEquals("109 yd", formatter(DistanceType.YARDS_FEET_INCHES).formatWithFlag(100.0, ScoreType2.FLAT_CARRY, null))
        // Heights follow the unit itself: feet in feet mode.
        assertEquals("33 ft", formatter(DistanceType.YARDS_FEET_INCHES).formatWithFlag(10.0, ScoreType2.HEIGHT, null))
        // Without the unit flag only the number shows.
        assertEquals("109", formatter(DistanceType.YARDS).formatWithFlag(100.0, ScoreType2.TOTAL_DISTANCE, false))
    }

    @Test
    fun ballSpeedIsConvertedFromMetresPerSecond() {
        // 70 m/s times 3.6 is 252 km/h. Divided by 0.44704 it is about 156.6, which shows as 157
        // mph.
        assertEquals("157 mph", formatter(DistanceType.YARDS, AngleMode.MilesPerHour).formatWithFlag(70.0, ScoreType2.BALL_SPEED, null))
        assertEquals("252 km/h", formatter(DistanceType.METRIC, AngleMode.KilometersPerHour).formatWithFlag(70.0, ScoreType2.BALL_SPEED, null))
        assertEquals("70 m/s", formatter(DistanceType.METRIC, AngleMode.MetersPerSecond).formatWithFlag(70.0, ScoreType2.BALL_SPEED, null))
    }

    @Test
    fun sidewaysDistancesNameTheirSide() {
        val metric = formatter(DistanceType.METRIC)
        // A negative value is named Left and a positive one Right, each shown as its magnitude;
        // zero gets no side name.
        assertEquals("Left 3 m", metric.formatWithFlag(-3.0, ScoreType2.OFFLINE, null))
        assertEquals("Right 4 m", metric.formatWithFlag(4.0, ScoreType2.CURVE, null))
        assertEquals("0 m", metric.formatWithFlag(0.0, ScoreType2.OFFLINE, null))
    }

    @Test
    fun handicapsShowPlusForBetterThanScratchAndAreCapped() {
        val f = formatter(DistanceType.YARDS)
        assertEquals("12.4 HCP", f.formatWithFlag(12.4, PerformanceScoreType.PERFORMANCE_HANDICAP, null))
        // A handicap below zero shows its absolute value with a plus. 60 is above the cap and
        // shows as 54+, and -12 shows a star instead of a number.
        assertEquals("+3.2 HCP", f.formatWithFlag(-3.2, PerformanceScoreType.PERFORMANCE_HANDICAP, null))
        assertEquals("54+ HCP", f.formatWithFlag(60.0, PerformanceScoreType.PERFORMANCE_HANDICAP, null))
        assertEquals("★ HCP", f.formatWithFlag(-12.0, PerformanceScoreType.PERFORMANCE_HANDICAP, null))
    }

    @Test
    fun aGameModesBestScoreIsShownByItsKind() {
        val f = formatter(DistanceType.YARDS)
        // Long drive: a distance; closest to the pin: holed under 5.4 cm; point games: points.
        assertEquals("273 yd", f.formatText(250.0, ScoreType2.TOTAL_DISTANCE, GameMode.LONG_DRIVE))
        // 0.05 m is under the cut-off, so closest to the pin gives the hole-in-one string. 2.0 m
        // is about 2.19 yd and shows as 2 yd.
        assertEquals(context.getString(com.dralatia.library.R.string.hole_in_one), f.formatText(0.05, ScoreType2.TOTAL_DISTANCE, GameMode.CLOSEST_TO_PIN))
        assertEquals("2 yd", f.formatText(2.0, ScoreType2.TOTAL_DISTANCE, GameMode.CLOSEST_TO_PIN))
        assertEquals("1234 pts", f.formatText(1234.0, ScoreType.DEFAULT, GameMode.VIRTUAL_GOLF))
        // Assessment: by the score type asked for.
        assertEquals("87 pts", f.formatText(87.0, PerformanceScoreType.ASSESSMENT_SCORE, GameMode.ASSESSMENT))
    }
}
