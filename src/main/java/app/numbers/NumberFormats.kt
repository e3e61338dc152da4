package app.numbers

import androidx.annotation.StringRes
import app.dralatia.mappers.AngleMode
import com.dralatia.library.R
import kotlin.math.roundToInt
import units.SpinRateUnit

/** Number formatting shared by the distance and stats formatters. */
object NumberFormats {

    /** The value as a whole number: rounded to the nearest when [round] is set, else truncated. */
    @JvmStatic
    fun format(value: Float, round: Boolean): Int = if (round) value.roundToInt() else value.toInt()

    /**
     * Drops the zeros that end the fraction, and the decimal separator when no digit follows it:
     * "12.30" gives "12.3" and "5.00" gives "5". A number without a separator is left as it is.
     */
    @JvmStatic
    fun clean(number: String): String {
        val separator = number.indexOfAny(charArrayOf('.', ','))
        if (separator < 0) return number
        return number.trimEnd('0').removeSuffix(number[separator].toString())
    }

    /** A unit's label: a speed unit's, revolutions per minute, or metres for any other unit. */
    @JvmStatic
    fun labelFor(unit: Any?): UnitLabel = UnitLabel(
        when (unit) {
            AngleMode.MilesPerHour -> R.string.mph
            AngleMode.MetersPerSecond -> R.string.unit_meters_per_second
            AngleMode.KilometersPerHour -> R.string.kmh
            SpinRateUnit -> R.string.unit_rpm
            else -> R.string.unit_meters
        }
    )

    /** The string resource that names a unit. */
    class UnitLabel(@StringRes val labelRes: Int)
}
