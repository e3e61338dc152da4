/*
 * Checks the two formatters against worked metre values: the metric formatter keeps three
 * significant digits, and the wrapper's formatter keeps two decimals or shows feet and inches.
 */
package app.distance2

import com.dralatia.library.view.helpers.DistanceType
import org.junit.Assert.assertEquals
import org.junit.Test
import units.MetricUnit
import units.YardsUnit

/** The rules the app's distances are shown by: metres in, the player's unit out. */
class DistanceFormatterTest {

    @Test
    fun threeDigitsInAllInThePlayersUnitWithYardsFeetInchesAsYards() {
        val formatter = DistanceFormatter.metricFormatter
        assertEquals("12.3" to MetricUnit, formatter.format(12.345f, DistanceType.METRIC))
        assertEquals("5.68" to MetricUnit, formatter.format(5.678f, DistanceType.METRIC))
        // 301 m is 329.18 yards, shown as 329; yards-feet-inches also gives yards with this
        // formatter.
        assertEquals("329" to YardsUnit, formatter.format(301f, DistanceType.YARDS))
        assertEquals("329" to YardsUnit, formatter.format(301f, DistanceType.YARDS_FEET_INCHES))
    }

    @Test
    fun fixedDigitsGiveYardsFeetInchesPlayersFeetAndInchesWithNoUnit() {
        val formatter = DistanceFormatterWrapper.instance.formatter
        // 2.4 m is 2.6247 yards, shown to two decimals as 2.62.
        assertEquals("2.62" to YardsUnit, formatter.format(2.4f, DistanceType.YARDS))
        // 1.5 m is 4.92 feet, that is 4 feet 11.06 inches; 31 m is 101.7 feet, shown as 101, so
        // feet are cut, not rounded.
        assertEquals("4' 11\"" to null, formatter.format(1.5f, DistanceType.YARDS_FEET_INCHES))
        // From 100 feet the inches are left off.
        assertEquals("101'" to null, formatter.format(31f, DistanceType.YARDS_FEET_INCHES))
    }
}
