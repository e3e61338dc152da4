// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (the library is not served
// by Maven Central): the base of every chart, holding its data, description, legend, x axis, marker,
// selection and the selection listener. Subclasses draw.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils

/**
 * Each draw shows the no-data text when the chart is empty. Otherwise the subclass draws the
 * chart, and then the description goes at the bottom right.
 */
abstract class Chart<T : ChartData<out DataSet<out Entry>>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    init {
        Utils.init(context)
        setWillNotDraw(false)
    }

    open var data: T? = null
        set(value) {
            field = value
            highlighted = null
            notifyDataSetChanged()
        }

    var description: Description? = Description()
    val legend = Legend()
    val xAxis = XAxis()
    var marker: IMarker? = null
    var isDrawMarkersEnabled = true
    var noDataText = "No chart data available."
    var isHighlightPerTapEnabled = true
    var onChartValueSelectedListener: OnChartValueSelectedListener? = null

    /** The selected values, or null when nothing is selected. */
    var highlighted: Array<Highlight>? = null
        private set

    val isEmpty: Boolean get() = data?.entryCount?.let { it == 0 } ?: true

    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** Works out the axes from the data again and redraws. */
    open fun notifyDataSetChanged() {
        invalidate()
    }

    /** Drops the data and the selection. */
    open fun clear() {
        data = null
        invalidate()
    }

    fun valuesToHighlight(): Boolean = !highlighted.isNullOrEmpty()

    /** Selects the value of data set [dataSetIndex] closest to [x]. */
    @JvmOverloads
    fun highlightValue(x: Float, dataSetIndex: Int, callListener: Boolean = true) {
        val set = data?.getDataSetByIndex(dataSetIndex)
        val entry = set?.getEntryForXValue(x)
        highlightValue(entry?.let { Highlight(it.x, it.y, dataSetIndex) }, callListener)
    }

    @JvmOverloads
    fun highlightValue(h: Highlight?, callListener: Boolean = false) {
        val entry = h?.let { data?.getDataSetByIndex(it.dataSetIndex)?.getEntryForXValue(it.x) }
        highlighted = if (h == null || entry == null) null else arrayOf(h)
        if (callListener) {
            val listener = onChartValueSelectedListener
            if (highlighted == null) listener?.onNothingSelected() else listener?.onValueSelected(entry!!, h!!)
        }
        invalidate()
    }

    fun highlightValues(highs: Array<Highlight>?) {
        highlighted = highs?.takeIf { it.isNotEmpty() }
        invalidate()
    }

    /**
     * Child views are never placed here. MPAndroidChart's Chart lays out every child over the
     * whole chart.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isEmpty) {
            textPaint.color = Color.rgb(247, 189, 51)
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.textSize = Utils.convertDpToPixel(12f)
            canvas.drawText(noDataText, width / 2f, height / 2f, textPaint)
            return
        }
        drawChart(canvas)
        description?.takeIf { it.isEnabled && !it.text.isNullOrEmpty() }?.let {
            textPaint.color = it.textColor
            textPaint.textSize = it.textSize
            textPaint.textAlign = Paint.Align.RIGHT
            canvas.drawText(it.text!!, width - paddingRight - it.xOffset, height - paddingBottom - it.yOffset, textPaint)
        }
    }

    protected abstract fun drawChart(canvas: Canvas)
}
