// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData: the series of a chart
// and their combined bounds.
package com.github.mikephil.charting.data

open class ChartData<T : DataSet<out Entry>>(dataSets: List<T>) {

    val dataSets: MutableList<T> = dataSets.toMutableList()

    val dataSetCount: Int get() = dataSets.size

    fun getDataSetByIndex(index: Int): T? = dataSets.getOrNull(index)

    fun addDataSet(set: T) {
        dataSets.add(set)
    }

    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    private fun bound(pick: (T) -> Float, min: Boolean): Float {
        val values = dataSets.filter { it.entryCount > 0 }.map(pick)
        return if (values.isEmpty()) 0f else if (min) values.min() else values.max()
    }

    val xMin: Float get() = bound({ it.xMin }, true)
    val xMax: Float get() = bound({ it.xMax }, false)
    /**
     * The bounds here cover all series together, whereas the library also keeps them per y axis.
     */
    val yMin: Float get() = bound({ it.yMin }, true)
    val yMax: Float get() = bound({ it.yMax }, false)

    fun notifyDataChanged() {
        dataSets.forEach { it.calcMinMax() }
    }
}
