// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.YAxis: a vertical axis, on
// the left or the right of the chart.
package com.github.mikephil.charting.components

class YAxis @JvmOverloads constructor(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }
    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART
    var isInverted = false
    var isDrawZeroLineEnabled = false
    fun setDrawZeroLine(enabled: Boolean) { isDrawZeroLineEnabled = enabled }
    var zeroLineColor = android.graphics.Color.GRAY
    var spaceTop = 10f
    var spaceBottom = 10f
}
