// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ScatterData: the series of a
// ScatterChart.
package com.github.mikephil.charting.data

class ScatterData(dataSets: List<ScatterDataSet>) : ChartData<ScatterDataSet>(dataSets) {
    constructor(vararg dataSets: ScatterDataSet) : this(dataSets.toList())
}
