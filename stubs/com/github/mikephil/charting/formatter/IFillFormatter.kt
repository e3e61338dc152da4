// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IFillFormatter: the y value
// down to which a filled line series is filled.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet

fun interface IFillFormatter {
    fun getFillLinePosition(dataSet: LineDataSet, chart: LineChart): Float
}
