/*
 * Pairs one plotted y value with the marker label it shows.
 */
package app.chart2

import scorelabels.ShotLineMarkerLabel

data class ShotLineChartDataPoint(
    val y: Number,
    val markerLabel: ShotLineMarkerLabel
)
