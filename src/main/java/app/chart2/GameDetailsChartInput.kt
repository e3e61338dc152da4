/*
 * Holds shot data points and a reference handicap for charting.
 */
package app.chart2

data class GameDetailsChartInput(
    val shots: List<ShotLineChartDataPoint>,
    val referenceHandicap: Double
)
