/*
 * Pushes four prepared states into the approach-stats layout in order: the big stats card, the
 * left and right small cards, then the approach chart.
 */
package app.chart

import app.databinding.ApproachStatsBinding
import app.gamedetails.Approach2
import app.gamedetails.BigStatsData
import app.gamedetails.SmallStatsData

suspend fun loadChartData(
    binding: ApproachStatsBinding,
    bigStats: BigStatsData,
    leftStats: SmallStatsData,
    rightStats: SmallStatsData,
    chartData: Approach2
) {
    binding.bigStats.emitViewState(bigStats)
    binding.smallStatsLeft.emitViewState(leftStats)
    binding.smallStatsRight.emitViewState(rightStats)
    binding.approachChart.emitViewState(chartData)
}
