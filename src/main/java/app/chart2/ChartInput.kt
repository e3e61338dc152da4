package app.chart2

/** A club's shots as a line chart (ShotLineChartRenderer): its points in order, the average line and the value axis's range. */
data class ChartInput(
    val shots: List<ShotLineChartDataPoint>,
    val referenceHandicap: Float,
    val yRange: Pair<Number, Number>
)
