// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.DataSet (with BaseDataSet): the
// entries of one series, their bounds, its colours and the flags that say how it is drawn.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.abs

abstract class DataSet<T : Entry>(entries: List<T>?, var label: String?) {

    var entries: MutableList<T> = entries?.toMutableList() ?: ArrayList()
        set(value) { field = value; calcMinMax() }

    var yMin = Float.MAX_VALUE; private set
    var yMax = -Float.MAX_VALUE; private set
    var xMin = Float.MAX_VALUE; private set
    var xMax = -Float.MAX_VALUE; private set

    /** The series colours; the first one draws the line. */
    var colors: MutableList<Int> = mutableListOf(Color.rgb(140, 234, 255))

    var isVisible = true
    var isHighlightEnabled = true
    var highLightColor = Color.rgb(255, 187, 115)
    var isDrawValuesEnabled = true
    var valueTextColor = Color.BLACK
    var valueTextSize = 17f
    var valueFormatter: ValueFormatter? = null
    var axisDependency = YAxis.AxisDependency.LEFT

    init {
        calcMinMax()
    }

    fun calcMinMax() {
        yMin = Float.MAX_VALUE; yMax = -Float.MAX_VALUE
        xMin = Float.MAX_VALUE; xMax = -Float.MAX_VALUE
        for (e in entries) {
            if (e.y < yMin) yMin = e.y
            if (e.y > yMax) yMax = e.y
            if (e.x < xMin) xMin = e.x
            if (e.x > xMax) xMax = e.x
        }
    }

    val entryCount: Int get() = entries.size

    fun getEntryForIndex(index: Int): T = entries[index]

    /** The entry whose x is closest to [xValue], or null when there is none. */
    fun getEntryForXValue(xValue: Float): T? = entries.minByOrNull { abs(it.x - xValue) }

    fun getEntryIndex(e: Entry): Int = entries.indexOf(e)

    fun addEntry(e: T): Boolean {
        entries.add(e)
        calcMinMax()
        return true
    }

    fun clear() {
        entries.clear()
        calcMinMax()
    }

    val color: Int get() = colors.firstOrNull() ?: Color.BLACK

    fun getColor(index: Int): Int = colors[index % colors.size]

    fun setColor(color: Int) {
        colors = mutableListOf(color)
    }

    fun setColors(vararg colors: Int) {
        this.colors = colors.toMutableList()
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}
