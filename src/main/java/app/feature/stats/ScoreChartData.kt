/*
 * Chart state for scores, made of an average-score header, the chart input and the game list rows.
 */
package app.feature.stats

import app.chart2.ChartInput
import com.dralatia.library.view.model.GameSession

data class ScoreChartData(
    val averageScoreHeader: AverageScoreHeader,
    val chartInput: ChartInput,
    val gameList: List<StatsBase>
) : ChartState
