package unitformat

import com.dralatia.library.R
import android.content.Context
import java.text.DecimalFormatSymbols
import units.FeetUnit
import units.InchesUnit
import units.MeasureUnit
import units.MetricUnit
import units.YardsFeetInchesUnit
import units.YardsUnit

/** The short name of a unit, as a string resource. */
class UnitLabel(val nameRes: Int)

/**
 * The label of a length unit; under the yards-feet-inches setting short lengths (a target's size)
 * are in feet. No unit has an empty label.
 */
fun unitLabel(unit: MeasureUnit?): UnitLabel = UnitLabel(
    when (unit) {
        null -> R.string.unit_none
        MetricUnit -> R.string.unit_meters
        YardsUnit -> R.string.unit_yards
        YardsFeetInchesUnit, FeetUnit -> R.string.unit_feet
        InchesUnit -> R.string.unit_inches
        else -> throw IllegalArgumentException("No label for $unit")
    }
)

/** A plain decimal ("4.5") with the default locale's decimal separator. */
fun localizeDecimal(plain: String): String = plain.replace('.', DecimalFormatSymbols.getInstance().decimalSeparator)

object UnitFormatter {
    /** A formatted length with its unit's label: "5 yd". */
    fun format(value: Pair<String, MeasureUnit?>, context: Context?): String =
        value.first + " " + (context?.getString(unitLabel(value.second).nameRes) ?: "")
}
