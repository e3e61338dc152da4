package app.distance2

import app.format.FixedDigitsFormatter
import app.format2.ChicagoManualFormat
import units.AngleMode
import units.AngleUnit
import units.Distance
import units.MeasureUnit
import units.MetricUnit
import units.YardsFeetInchesUnit
import units.YardsUnit
import app.numbers.NumberFormats
import com.dralatia.library.view.helpers.DistanceType
import java.math.BigDecimal
import java.math.RoundingMode

class DistanceFormatter(
    val kind: Int
) : DistanceFormatter2 {
    /**
     * Format distance in meters with the [outputUnitType] supplied.
     * Returns a number with three digits in total, in meters or yards,
     * together with the unit used.
     */
    private fun formatThreeDigits(distanceMeters: Float, outputUnitType: DistanceType): Pair<String, MeasureUnit?> {
        // Pick the corresponding unit to use as output
        val outputUnit =
            when (outputUnitType) {
                DistanceType.YARDS -> YardsUnit
                // This variant shows yards/feet/inches as plain yards. Only formatWithUnit uses
                // YardsFeetInchesUnit.
                DistanceType.YARDS_FEET_INCHES -> YardsUnit
                DistanceType.METRIC -> MetricUnit
            }

        // Convert the metric value to the indicated unit
        val calculatedValue = Distance(distanceMeters * MetricUnit.factor() / outputUnit.factor(), outputUnit).value.toFloat()
        val numberOfDigits = 3
        // Counts the characters of the integer part, so 12.345 gives 2 and 5.678 gives 1.
        val clipped = calculatedValue.toInt().toString().length
        val text =
            if (clipped >= numberOfDigits) {
                // Three or more integer digits already fill the width, so no decimals are added.
                NumberFormats.format(calculatedValue, true).toString()
            } else {
                // Fill the remaining digits with decimals
                val decimals = numberOfDigits - clipped
                val decimal = BigDecimal(calculatedValue.toDouble())
                decimal.setScale(decimals, RoundingMode.HALF_UP)
                // %f rounds a BigDecimal HALF_UP in the default locale, so 12.345 becomes "12.3"
                // and 5.678 becomes "5.68".
                NumberFormats.clean(String.format("%.${decimals}f", decimal))
            }
        return text to outputUnit
    }

    /**
     * Format distance in meters with the [outputUnitType] supplied.
     * Returns the formatted number together with the unit used.
     */
    private fun formatWithUnit(distanceMeters: Float, outputUnitType: DistanceType): Pair<String, MeasureUnit?> {
        val defaultUnit =
            when (outputUnitType) {
                DistanceType.YARDS -> YardsUnit
                DistanceType.YARDS_FEET_INCHES -> YardsFeetInchesUnit
                DistanceType.METRIC -> MetricUnit
            }

        // Convert the metric value to the indicated unit
        val unitValue = Distance(distanceMeters * MetricUnit.factor() / defaultUnit.factor(), defaultUnit).value
        val result = NumberFormats.format(unitValue, true).toString()
        return result to defaultUnit
    }

    /**
     * Format distance in meters with the [outputUnitType] supplied.
     * Yards/feet/inches are formatted by [ChicagoManualFormat] and come without a unit.
     */
    private fun formatFixedDigits(distanceMeters: Float, outputUnitType: DistanceType): Pair<String, MeasureUnit?> {
        // Pick the corresponding unit to use as output
        val defaultUnit =
            when (outputUnitType) {
                DistanceType.YARDS -> YardsUnit
                DistanceType.YARDS_FEET_INCHES -> MetricUnit // ChicagoManualFormat takes metres
                DistanceType.METRIC -> MetricUnit
            }

        // Convert the metric value to the indicated unit
        val calculatedValue = Distance(distanceMeters * MetricUnit.factor() / defaultUnit.factor(), defaultUnit).value
        // The formatter and the returned label are chosen together, so the text and the unit
        // always match.
        val (fixedDigitsFormatter, labelUnit) =
            when (outputUnitType) {
                DistanceType.METRIC -> {
                    FixedDigitsFormatter() to MetricUnit
                }
                DistanceType.YARDS -> {
                    FixedDigitsFormatter() to YardsUnit
                }
                DistanceType.YARDS_FEET_INCHES -> {
                    // The unit is null here, so the caller gets no unit label for
                    // yards/feet/inches.
                    ChicagoManualFormat() to null
                }
            }
        val distance = fixedDigitsFormatter.format(calculatedValue)
        return distance to labelUnit
    }

    /**
     * Format distance in meters with the [outputUnitType] supplied,
     * in meters or yards.
     */
    private fun formatMetricOrYards(distanceMeters: Float, outputUnitType: DistanceType): Pair<String, MeasureUnit?> {
        val outputUnit =
            when (outputUnitType) {
                DistanceType.YARDS -> YardsUnit
                DistanceType.YARDS_FEET_INCHES -> YardsUnit
                DistanceType.METRIC -> MetricUnit
            }

        val calculatedValue = Distance(distanceMeters * MetricUnit.factor() / outputUnit.factor(), outputUnit).value
        val result = NumberFormats.format(calculatedValue, true).toString()
        return result to outputUnit
    }

    /**
     * Formats [distanceMeters] with the variant selected by [kind].
     */
    fun format(distanceMeters: Float, outputUnitType: DistanceType): Pair<String, MeasureUnit?> {
        // Kind 2 falls through to formatMetricOrYards here. Only the Any-typed override sends kind
        // 2 to convert.
        return when (kind) {
            0 -> formatThreeDigits(distanceMeters, outputUnitType)
            1 -> formatWithUnit(distanceMeters, outputUnitType)
            3 -> formatFixedDigits(distanceMeters, outputUnitType)
            else -> formatMetricOrYards(distanceMeters, outputUnitType)
        }
    }

    /**
     * Converts the value from the standard unit to the unit selected by [outputUnitType].
     */
    fun convert(
        distanceMeters: Float,
        outputUnitType: AngleMode
    ): Pair<String, MeasureUnit?> {
        // Pick the corresponding unit to use as output
        val sourceUnit = AngleUnit.standard
        val outputUnit =
            when (outputUnitType) {
                AngleMode.IN_DEGREES -> AngleUnit.primary
                // Mils are the standard unit, so the factor ratio is 1 and the value passes
                // through unchanged.
                AngleMode.IN_MILS -> sourceUnit
                AngleMode.IN_MRAD -> AngleUnit.secondary
            }

        // Convert from the standard unit to the indicated unit
        val calculatedValue = Distance(distanceMeters * sourceUnit.factor() / outputUnit.factor(), outputUnit).value
        val result = NumberFormats.format(calculatedValue, true).toString()
        return result to outputUnit
    }

    /**
     * Kind 0 formats to three digits, kind 1 with a unit, and kind 2 converts angles through the
     * Any-typed format.
     */
    companion object {
        val metricFormatter = DistanceFormatter(
            0
        )
        val yardFormatter = DistanceFormatter(
            1
        )
        val unitFormatter = DistanceFormatter(
            2
        )
    }
    /**
     * The cast throws if unitType is null or of the wrong type. Kind 2 needs an AngleMode; every
     * other kind needs a DistanceType.
     */
    override fun format(distance: Float, unitType: Any?): Any {
        when(kind) {
            0 -> return format(distance, unitType as DistanceType)
            1 -> return format(distance, unitType as DistanceType)
            2 -> return convert(distance, unitType as AngleMode)
            3 -> return format(distance, unitType as DistanceType)
            else -> return format(distance, unitType as DistanceType)
        }
    }
}
