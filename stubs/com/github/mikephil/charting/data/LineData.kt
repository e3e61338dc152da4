// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineData: the line series of a
// LineChart.
package com.github.mikephil.charting.data

class LineData(dataSets: List<LineDataSet>) : ChartData<LineDataSet>(dataSets) {
    constructor(vararg dataSets: LineDataSet) : this(dataSets.toList())
}
