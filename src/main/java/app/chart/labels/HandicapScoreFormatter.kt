package app.chart.labels

import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A utility that formats handicap score changes as strings
 */
class HandicapScoreFormatter(
    scores: Array<String>,
    private val scoreType: ScoreType,
    private val handicap: Float
) : ValueFormatter() {

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        // toInt() truncates toward zero, so value 12.7 with handicap 10 gives 2, and 9.5 gives 0,
        // shown as "0".
        val delta = (value - handicap).toInt()
        return when (scoreType) {
            // Performance handicap: a star above the handicap, otherwise the distance below it
            PerformanceScoreType.PERFORMANCE_HANDICAP,
            ScoreTypeDefaults.PERFORMANCE_HANDICAP -> {
                // A delta of zero is not above the handicap, so it shows "0". A delta of -3 shows
                // "3".
                if (delta > 0) "\u2605" else (-delta).toString()
            }
            else -> delta.toString()
        }
    }
}
