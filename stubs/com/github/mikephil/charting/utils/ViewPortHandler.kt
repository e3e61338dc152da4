// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler: the chart's size
// and content area. The stand-in charts do not zoom, so the scales stay 1.
package com.github.mikephil.charting.utils

import android.graphics.RectF

class ViewPortHandler {
    val contentRect = RectF()
    var chartWidth = 0f; private set
    var chartHeight = 0f; private set
    val scaleX: Float get() = 1f
    val scaleY: Float get() = 1f

    fun setChartDimens(width: Float, height: Float) {
        chartWidth = width
        chartHeight = height
    }

    fun hasChartDimens(): Boolean = chartWidth > 0f && chartHeight > 0f
}
