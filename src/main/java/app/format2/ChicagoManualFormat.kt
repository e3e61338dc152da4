package app.format2

import app.distance.DistanceFormatter
import app.format.NumberFormats
import app.units.Distance
import app.units.FeetUnit
import app.units.InchesUnit
import app.units.MetersUnit

data class ChicagoManualFormat(
    private val shouldRound: Boolean = false
) : DistanceFormatter {
    override fun format(meters: Float): String {
        // Convert the value into whole feet and the remaining inches
        var totalFeet = Distance(MetersUnit.getFactor() * meters / 0.3048f, FeetUnit).value
        // toInt truncates toward zero, so the fraction left on the next line stays below one foot.
        val flooredFeet = totalFeet.toInt()
        totalFeet = totalFeet - flooredFeet

        // Only the leftover fraction of a foot becomes inches; whole feet are never counted here.
        val inches = NumberFormats.toWholeNumber(
            Distance(FeetUnit.getFactor() * totalFeet / 0.0254f, InchesUnit).value,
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
