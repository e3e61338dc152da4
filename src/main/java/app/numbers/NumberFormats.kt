package app.numbers

import kotlin.math.roundToInt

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
}
