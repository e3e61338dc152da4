/*
 * Pushes four prepared states into the tee-stats layout in order: the big stats card, the left and
 * right small cards, then the tee chart.
 */
package app.chart

import app.databinding.TeeStatsBinding
import app.gamedetails.BigStatsData
import app.gamedetails.SmallStatsData
import app.gamedetails.TeeShots2

suspend fun updateChartData(
    binding: TeeStatsBinding,
    bigStats: BigStatsData,
    leftCard: SmallStatsData,
    rightCard: SmallStatsData,
    chartData: TeeShots2
) {
    binding.bigStats.emitViewState(bigStats)
    binding.smallStatsLeft.emitViewState(leftCard)
    binding.smallStatsRight.emitViewState(rightCard)
    binding.teeChart.emitViewState(chartData)
}
