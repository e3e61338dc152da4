/*
 * Plots shot values as a line chart, one entry per shot with x equal to its index and the shot's
 * marker label as entry data. Empty input clears the chart instead of building data. Otherwise the
 * input's y range bounds both y axes, its reference handicap becomes the dashed limit line, and
 * setupChart attaches a RoundLabel marker.
 */
package app.chart2

import android.content.Context
import app.chart.labels.EmptyAxisFormatter
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import app.chart2.ChartInput as ShotLineChartInput
import scorelabels.RoundLabel

class ShotLineChartRenderer(
    context: Context
) : BaseChartRenderer(context) {

    override fun render(input: GameDetailsChartInput) {
        setupChart(input as ShotLineChartInput)
    }

    fun setupChart(input: ShotLineChartInput) {
        val shots = input.shots
        // Clearing data and highlights and then invalidating leaves a blank chart; going on would
        // reach entries.last() in setupChart, which throws on an empty list.
        if (shots.isEmpty()) {
            // Handle empty data case
            chartView.data = null
            chartView.highlightValues(null)

            chartView.invalidate() // Refresh the chart

            return
        }

        val dataPoints = ArrayList<Entry>(shots.size)

        shots.withIndex().forEach { shotLineChartDataPoint ->
            val index = shotLineChartDataPoint.index.toFloat()
            val value = shotLineChartDataPoint.value.y.toFloat()
            val label = shotLineChartDataPoint.value.markerLabel
            dataPoints.add(Entry(index, value, label))
        }
        val xAxisLabels = shots.indices.map { (it + 1).toString() }.toTypedArray()
        val xAxisFormatter = EmptyAxisFormatter()
        val axisFormatters = Pair(xAxisFormatter, null)
        val chartMarker = RoundLabel(context)

        val (yAxisMinimumVal, yAxisMaximumVal) = input.yRange

        // Configure the chart
        configureAxes(input.referenceHandicap, yAxisMinimumVal.toFloat(), yAxisMaximumVal.toFloat(), dataPoints, axisFormatters)
        chartMarker.chartView = chartView
        val lineDataSet = createLineDataSet(dataPoints)
        setupChart(chartMarker, LineData(lineDataSet), dataPoints)
    }
}
