package app.format2

import app.distance.DistanceFormatter
import app.numbers.NumberFormats
import units.Distance
import units.FeetUnit
import units.InchesUnit
import units.MetricUnit

data class ChicagoManualFormat(
    private val shouldRound: Boolean = false
) : DistanceFormatter {
    override fun format(meters: Float): String {
        // Convert the value into whole feet and the remaining inches
        var totalFeet = Distance(MetricUnit.factor() * meters / 0.3048f, FeetUnit).value
        // toInt truncates toward zero, so the fraction left on the next line stays below one foot.
        val flooredFeet = totalFeet.toInt()
        totalFeet = totalFeet - flooredFeet

        // Only the leftover fraction of a foot becomes inches; whole feet are never counted here.
        val inches = NumberFormats.format(
            Distance(FeetUnit.factor() * totalFeet / 0.0254f, InchesUnit).value,
            true
        )

        val stringBuilder = StringBuilder()
        stringBuilder.append("${flooredFeet}'")

        // Inches are only shown while the feet part has fewer than three digits
        if (flooredFeet.toString().length < 3) {
            // A feet part of 100 or more prints alone, for example 100' with no inches.
            stringBuilder.append(" $inches\"")
        }

        return stringBuilder.toString()
    }
}
