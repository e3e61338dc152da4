// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.AxisBase: an axis's range
// (set, or taken from the data), its labels and their formatter, grid and limit lines.
package com.github.mikephil.charting.components

import android.graphics.Color
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow

abstract class AxisBase : ComponentBase() {

    /**
     * Once made, the default formatter keeps the decimals it had at that moment, so a later
     * calculate that changes the decimals does not change the labels, whereas the library makes a
     * new default formatter whenever the decimals differ.
     */
    var valueFormatter: ValueFormatter? = null
        get() = field ?: DefaultAxisValueFormatter(decimals).also { field = it }
    private var decimals = 0

    var gridColor = Color.GRAY
    var gridLineWidth = 1f
    var axisLineColor = Color.GRAY
    var axisLineWidth = 1f
    var isDrawGridLinesEnabled = true
    fun setDrawGridLines(enabled: Boolean) { isDrawGridLinesEnabled = enabled }
    var isDrawAxisLineEnabled = true
    fun setDrawAxisLine(enabled: Boolean) { isDrawAxisLineEnabled = enabled }
    var isDrawLabelsEnabled = true
    fun setDrawLabels(enabled: Boolean) { isDrawLabelsEnabled = enabled }
    var isDrawLimitLinesBehindDataEnabled = false
    fun setDrawLimitLinesBehindData(enabled: Boolean) { isDrawLimitLinesBehindDataEnabled = enabled }

    var labelCount = 6; private set
    var isForceLabelsEnabled = false; private set
    @JvmOverloads
    fun setLabelCount(count: Int, force: Boolean = false) {
        labelCount = count.coerceIn(2, 25)
        isForceLabelsEnabled = force
    }

    var granularity = 1f
        set(value) { field = value; isGranularityEnabled = true }
    var isGranularityEnabled = false

    val limitLines: MutableList<LimitLine> = ArrayList()
    fun addLimitLine(line: LimitLine) { limitLines.add(line) }
    fun removeLimitLine(line: LimitLine) { limitLines.remove(line) }
    fun removeAllLimitLines() { limitLines.clear() }

    var isAxisMinCustom = false; private set
    var isAxisMaxCustom = false; private set
    private var minValue = 0f
    private var maxValue = 0f
    var axisMinimum: Float
        get() = minValue
        set(value) { minValue = value; isAxisMinCustom = true; axisRange = kotlin.math.abs(maxValue - minValue) }
    var axisMaximum: Float
        get() = maxValue
        set(value) { maxValue = value; isAxisMaxCustom = true; axisRange = kotlin.math.abs(maxValue - minValue) }
    var axisRange = 0f; private set

    fun resetAxisMinimum() { isAxisMinCustom = false }
    fun resetAxisMaximum() { isAxisMaxCustom = false }

    /** Takes the range from the data, where no minimum or maximum was set, and places the labels. */
    open fun calculate(dataMin: Float, dataMax: Float) {
        // The range is taken straight from the data with no added space, whereas the library's y
        // axis widens it by its top and bottom space percentages, which this YAxis stores but
        // never applies.
        var min = if (isAxisMinCustom) minValue else dataMin
        var max = if (isAxisMaxCustom) maxValue else dataMax
        if (max <= min) {
            if (!isAxisMaxCustom) max = min + 1f else if (!isAxisMinCustom) min = max - 1f
        }
        minValue = min
        maxValue = max
        axisRange = kotlin.math.abs(max - min)
        entries = computeLabels(min, max)
    }

    /** The values that get a label, worked out by [calculate]. */
    var entries: FloatArray = FloatArray(0); private set

    private fun computeLabels(min: Float, max: Float): FloatArray {
        val range = (max - min).toDouble()
        if (labelCount <= 0 || range <= 0) return FloatArray(0)
        if (isForceLabelsEnabled) {
            val step = range / (labelCount - 1)
            decimals = decimalsFor(step)
            return FloatArray(labelCount) { (min + it * step).toFloat() }
        }
        var step = range / labelCount
        if (isGranularityEnabled && step < granularity) step = granularity.toDouble()
        // Round the step to 1, 2, 5 or 10 times a power of ten.
        val magnitude = 10.0.pow(floor(log10(step)))
        val residual = step / magnitude
        step = magnitude * when { residual > 5 -> 10.0; residual > 2 -> 5.0; residual > 1 -> 2.0; else -> 1.0 }
        decimals = decimalsFor(step)
        val first = ceil(min / step) * step
        val values = ArrayList<Float>()
        var v = first
        while (v <= max + step * 1e-6) {
            values.add(v.toFloat())
            v += step
        }
        return values.toFloatArray()
    }

    private fun decimalsFor(step: Double): Int = if (step >= 1 || step <= 0) 0 else ceil(-log10(step)).toInt()

    fun getFormattedLabel(index: Int): String =
        if (index < 0 || index >= entries.size) "" else valueFormatter!!.getAxisLabel(entries[index], this)
}
