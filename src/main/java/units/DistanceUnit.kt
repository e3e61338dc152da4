package units

import kotlin.math.PI

/**
 * A unit of measure. [factor] is its size in its family's base unit (metres for lengths, mils for
 * angles), so a value in the base unit comes to value x base.factor() / unit.factor() in the unit.
 */
abstract class MeasureUnit(private val size: Float) {
    fun factor(): Float = size
}

/** A unit of length: [factor] is its length in metres. */
abstract class DistanceUnit(metres: Float) : MeasureUnit(metres)

/** Metres. */
object MetricUnit : DistanceUnit(1f)

/** Yards. */
object YardsUnit : DistanceUnit(0.9144f)

/** Yards, as the yards-feet-inches setting shows longer distances. */
object YardsFeetInchesUnit : DistanceUnit(0.9144f)

/** Feet. */
object FeetUnit : DistanceUnit(0.3048f)

/** Inches. */
object InchesUnit : DistanceUnit(0.0254f)

/** A value in [unit]. */
data class Distance(val value: Float, val unit: MeasureUnit?)

/** Units of angle: [factor] is the size in mils (6,400 to the circle), the standard unit. */
class AngleUnit private constructor(mils: Float) : MeasureUnit(mils) {
    companion object {
        /** Mils. */
        val standard = AngleUnit(1f)

        /** Degrees. */
        val primary = AngleUnit(6400f / 360f)

        /** Milliradians. */
        val secondary = AngleUnit((6400 / (2000 * PI)).toFloat())
    }
}

/** The unit an angle is shown in. */
enum class AngleMode { IN_DEGREES, IN_MILS, IN_MRAD }

/** Revolutions per minute, the unit of the launch monitor's spin. */
object SpinRateUnit : MeasureUnit(1f)
