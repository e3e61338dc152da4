package app.ui5

import app.distance2.DistanceFormatter
import app.dralatia.mappers.AngleMode
import kotlin.math.roundToInt

/** The launch monitor's speeds as the shot rows and the multi-shot page show them. */
object LaunchMonitorReflection {

    /**
     * A speed in metres per second, in the user's speed unit: the rounded number and the unit
     * (NumberFormats.labelFor gives its label). [formatter] is the formatter the callers pick for speeds.
     */
    fun applyFloatValue(formatter: DistanceFormatter, metersPerSecond: Double, unit: AngleMode): Pair<String, AngleMode> {
        val value = when (unit) {
            AngleMode.MilesPerHour -> metersPerSecond * 2.237
            AngleMode.MetersPerSecond -> metersPerSecond
            AngleMode.KilometersPerHour -> metersPerSecond * 3.6
        }
        return value.roundToInt().toString() to unit
    }
}
