package app.leaderboard

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs

/**
 * A formatter class for a chart axis that applies the specified prefix strings based on
 * whether the axis value is positive, negative, or equal to zero.
 *
 * @param negativeLabel string prepended to negative values
 * @param positiveLabel string prepended to positive values
 */
class SignedAxisFormatter(
    val negativeLabel: String?,
    val positiveLabel: String?,
    strings: Array<String>,
) : ValueFormatter() {
    /**
     * Composes the string representing the formatted value.
     *
     * @param value the value to format
     * @param axisBase the axis the label is for; not used
     * @return the value formatted as a string
     */
    override fun getAxisLabel(value: Float, axisBase: AxisBase): String {
        // If value is positive, apply the positive label
        var text = if (value > 0)
            "$positiveLabel ${value.toInt()}"
        else if (value < 0)
        // If value is negative, apply the negative label
            "$negativeLabel ${abs(value.toInt())}"
        else
            "0"
        // Fractions are cut toward zero after the sign test, so -3.7 gives "<negativeLabel> 3" and
        // 0.4 gives "<positiveLabel> 0" rather than "0".
        return text
    }
}
