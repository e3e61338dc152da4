// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase: a chart on
// x and y axes. It lays out the content area, draws grid, axes, labels and limit lines, shows at
// most the visible x range (dragged sideways to scroll), selects the value nearest a tap and draws
// the marker there.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

/**
 * Lays out one content rectangle from the padding, a fixed 10 dp margin and the widest y labels,
 * then maps values to pixels linearly inside the visible x window on every draw. Unlike
 * MPAndroidChart, it draws no legend and leaves no room for one. It also has no zoom: nothing
 * reads the scale, pinch and double-tap flags.
 */
abstract class BarLineChartBase<T : ChartData<out DataSet<out Entry>>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : Chart<T>(context, attrs, defStyle) {

    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)

    var isScaleXEnabled = true
    var isScaleYEnabled = true
    fun setScaleEnabled(enabled: Boolean) { isScaleXEnabled = enabled; isScaleYEnabled = enabled }
    var isPinchZoomEnabled = false
    fun setPinchZoom(enabled: Boolean) { isPinchZoomEnabled = enabled }
    var isDoubleTapToZoomEnabled = true
    var isDragEnabled = true

    /** The chart's size and content area (inside the axis labels). */
    val viewPortHandler = ViewPortHandler()
    val contentRect: RectF get() = viewPortHandler.contentRect

    private var visibleXRangeMaximum = Float.MAX_VALUE
    private var visibleStartX = Float.NaN

    /** Shows at most [maxXRange] of the x axis at once; the rest is reached by dragging. */
    fun setVisibleXRangeMaximum(maxXRange: Float) {
        visibleXRangeMaximum = maxXRange
        invalidate()
    }

    private val visibleRange: Float get() = minOf(xAxis.axisRange, visibleXRangeMaximum)

    val lowestVisibleX: Float
        get() = if (visibleStartX.isNaN()) xAxis.axisMinimum
        else visibleStartX.coerceIn(xAxis.axisMinimum, maxOf(xAxis.axisMinimum, xAxis.axisMaximum - visibleRange))

    val highestVisibleX: Float get() = lowestVisibleX + visibleRange

    /** Scrolls so that the visible range starts at [xValue]. */
    fun moveViewToX(xValue: Float) {
        visibleStartX = xValue
        invalidate()
    }

    /** Scrolls so that [xValue] is in the middle of the visible range. */
    fun centerViewTo(xValue: Float) = moveViewToX(xValue - visibleRange / 2f)

    override fun notifyDataSetChanged() {
        val d = data
        if (d != null) {
            xAxis.calculate(d.xMin, d.xMax)
            axisLeft.calculate(yMin(d, YAxis.AxisDependency.LEFT), yMax(d, YAxis.AxisDependency.LEFT))
            axisRight.calculate(yMin(d, YAxis.AxisDependency.RIGHT), yMax(d, YAxis.AxisDependency.RIGHT))
        }
        super.notifyDataSetChanged()
    }

    private fun sets(d: T, dep: YAxis.AxisDependency) =
        d.dataSets.filter { it.axisDependency == dep && it.entryCount > 0 }.ifEmpty { d.dataSets.filter { it.entryCount > 0 } }

    private fun yMin(d: T, dep: YAxis.AxisDependency) = sets(d, dep).minOfOrNull { it.yMin } ?: 0f
    private fun yMax(d: T, dep: YAxis.AxisDependency) = sets(d, dep).maxOfOrNull { it.yMax } ?: 0f

    /** The axis that the values of [dep] are drawn against. */
    fun getAxis(dep: YAxis.AxisDependency): YAxis = if (dep == YAxis.AxisDependency.LEFT) axisLeft else axisRight

    /** The pixel x of [x]. */
    fun pixelX(x: Float): Float {
        val range = visibleRange
        return if (range <= 0f) contentRect.centerX()
        else contentRect.left + (x - lowestVisibleX) / range * contentRect.width()
    }

    /** The pixel y of [y] on the axis of [dep]. */
    fun pixelY(y: Float, dep: YAxis.AxisDependency): Float {
        val axis = getAxis(dep)
        val range = axis.axisRange
        val fraction = if (range <= 0f) 0.5f else (y - axis.axisMinimum) / range
        return if (axis.isInverted) contentRect.top + fraction * contentRect.height()
        else contentRect.bottom - fraction * contentRect.height()
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private fun labelWidth(axis: YAxis): Float {
        if (!axis.isEnabled || !axis.isDrawLabelsEnabled) return 0f
        textPaint.textSize = axis.textSize
        val widest = axis.entries.indices.maxOfOrNull { textPaint.measureText(axis.getFormattedLabel(it)) } ?: 0f
        return widest + 2 * axis.xOffset
    }

    private fun computeContentRect() {
        viewPortHandler.setChartDimens(width.toFloat(), height.toFloat())
        val xLabelHeight = if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) xAxis.textSize + 2 * xAxis.yOffset else 0f
        val top = if (xAxis.position == XAxis.XAxisPosition.TOP || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED) xLabelHeight else 0f
        val bottom = if (xAxis.position == XAxis.XAxisPosition.BOTTOM || xAxis.position == XAxis.XAxisPosition.BOTH_SIDED) xLabelHeight else 0f
        val margin = Utils.convertDpToPixel(10f)
        contentRect.set(
            paddingLeft + margin + labelWidth(axisLeft),
            paddingTop + margin + top,
            width - paddingRight - margin - labelWidth(axisRight),
            height - paddingBottom - margin - bottom
        )
    }

    override fun drawChart(canvas: Canvas) {
        computeContentRect()
        drawGridAndAxes(canvas)
        for (axis in listOf(axisLeft, axisRight, xAxis)) {
            if (axis.isEnabled && axis.isDrawLimitLinesBehindDataEnabled) drawLimitLines(canvas, axis)
        }
        val saved = canvas.save()
        canvas.clipRect(contentRect.left - 1, 0f, contentRect.right + 1, height.toFloat())
        drawData(canvas)
        canvas.restoreToCount(saved)
        for (axis in listOf(axisLeft, axisRight, xAxis)) {
            if (axis.isEnabled && !axis.isDrawLimitLinesBehindDataEnabled) drawLimitLines(canvas, axis)
        }
        drawLabels(canvas)
        drawHighlightAndMarker(canvas)
    }

    private fun drawGridAndAxes(canvas: Canvas) {
        linePaint.pathEffect = null
        if (xAxis.isEnabled) {
            if (xAxis.isDrawGridLinesEnabled) {
                linePaint.color = xAxis.gridColor
                linePaint.strokeWidth = xAxis.gridLineWidth
                for (x in xAxis.entries) {
                    val px = pixelX(x)
                    if (px in contentRect.left..contentRect.right) canvas.drawLine(px, contentRect.top, px, contentRect.bottom, linePaint)
                }
            }
            if (xAxis.isDrawAxisLineEnabled) {
                linePaint.color = xAxis.axisLineColor
                linePaint.strokeWidth = xAxis.axisLineWidth
                val y = if (xAxis.position == XAxis.XAxisPosition.TOP) contentRect.top else contentRect.bottom
                canvas.drawLine(contentRect.left, y, contentRect.right, y, linePaint)
            }
        }
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.isEnabled) continue
            if (axis.isDrawGridLinesEnabled) {
                linePaint.color = axis.gridColor
                linePaint.strokeWidth = axis.gridLineWidth
                for (y in axis.entries) {
                    val py = pixelY(y, axis.axisDependency)
                    canvas.drawLine(contentRect.left, py, contentRect.right, py, linePaint)
                }
            }
            if (axis.isDrawAxisLineEnabled) {
                linePaint.color = axis.axisLineColor
                linePaint.strokeWidth = axis.axisLineWidth
                val x = if (axis.axisDependency == YAxis.AxisDependency.LEFT) contentRect.left else contentRect.right
                canvas.drawLine(x, contentRect.top, x, contentRect.bottom, linePaint)
            }
        }
    }

    private fun drawLimitLines(canvas: Canvas, axis: AxisBase) {
        for (line in axis.limitLines) {
            if (!line.isEnabled) continue
            linePaint.color = line.lineColor
            linePaint.strokeWidth = line.lineWidth
            linePaint.pathEffect = line.dashPathEffect
            val path = Path()
            val labelX: Float
            val labelY: Float
            if (axis is XAxis) {
                val px = pixelX(line.limit)
                path.moveTo(px, contentRect.top); path.lineTo(px, contentRect.bottom)
                labelX = px + line.xOffset; labelY = contentRect.top + line.textSize + line.yOffset
            } else {
                val py = pixelY(line.limit, (axis as YAxis).axisDependency)
                path.moveTo(contentRect.left, py); path.lineTo(contentRect.right, py)
                val right = line.labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP ||
                    line.labelPosition == LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                val above = line.labelPosition == LimitLine.LimitLabelPosition.LEFT_TOP ||
                    line.labelPosition == LimitLine.LimitLabelPosition.RIGHT_TOP
                textPaint.textAlign = if (right) Paint.Align.RIGHT else Paint.Align.LEFT
                labelX = if (right) contentRect.right - line.xOffset else contentRect.left + line.xOffset
                labelY = if (above) py - line.yOffset else py + line.textSize + line.yOffset
            }
            canvas.drawPath(path, linePaint)
            linePaint.pathEffect = null
            val label = line.label
            if (!label.isNullOrEmpty()) {
                textPaint.color = line.textColor
                textPaint.textSize = line.textSize
                if (axis is XAxis) textPaint.textAlign = Paint.Align.LEFT
                canvas.drawText(label, labelX, labelY, textPaint)
            }
        }
    }

    private fun drawLabels(canvas: Canvas) {
        if (xAxis.isEnabled && xAxis.isDrawLabelsEnabled) {
            textPaint.color = xAxis.textColor
            textPaint.textSize = xAxis.textSize
            textPaint.textAlign = Paint.Align.CENTER
            val positions = when (xAxis.position) {
                XAxis.XAxisPosition.TOP -> listOf(contentRect.top - xAxis.yOffset)
                XAxis.XAxisPosition.BOTTOM -> listOf(contentRect.bottom + xAxis.yOffset + xAxis.textSize)
                XAxis.XAxisPosition.BOTH_SIDED -> listOf(contentRect.top - xAxis.yOffset, contentRect.bottom + xAxis.yOffset + xAxis.textSize)
                XAxis.XAxisPosition.TOP_INSIDE -> listOf(contentRect.top + xAxis.yOffset + xAxis.textSize)
                XAxis.XAxisPosition.BOTTOM_INSIDE -> listOf(contentRect.bottom - xAxis.yOffset)
            }
            xAxis.entries.forEachIndexed { i, x ->
                val px = pixelX(x)
                if (px < contentRect.left - 1 || px > contentRect.right + 1) return@forEachIndexed
                val text = xAxis.getFormattedLabel(i)
                positions.forEach { y -> canvas.drawText(text, px, y, textPaint) }
            }
        }
        for (axis in listOf(axisLeft, axisRight)) {
            if (!axis.isEnabled || !axis.isDrawLabelsEnabled) continue
            textPaint.color = axis.textColor
            textPaint.textSize = axis.textSize
            val left = axis.axisDependency == YAxis.AxisDependency.LEFT
            textPaint.textAlign = if (left) Paint.Align.RIGHT else Paint.Align.LEFT
            val x = if (left) contentRect.left - axis.xOffset else contentRect.right + axis.xOffset
            axis.entries.forEachIndexed { i, y ->
                canvas.drawText(axis.getFormattedLabel(i), x, pixelY(y, axis.axisDependency) + axis.textSize / 3f, textPaint)
            }
        }
    }

    private fun drawHighlightAndMarker(canvas: Canvas) {
        val d = data ?: return
        for (h in highlighted ?: return) {
            val set = d.getDataSetByIndex(h.dataSetIndex) ?: continue
            val entry = set.getEntryForXValue(h.x) ?: continue
            val px = pixelX(entry.x)
            val py = pixelY(entry.y, set.axisDependency)
            if (px < contentRect.left - 1 || px > contentRect.right + 1) continue
            h.drawX = px
            h.drawY = py
            drawHighlight(canvas, set, px, py)
            val m = marker
            if (isDrawMarkersEnabled && m != null) {
                m.refreshContent(entry, h)
                m.draw(canvas, px, py)
            }
        }
    }

    /** Draws the highlight lines of a selected value; subclasses say which. */
    protected open fun drawHighlight(canvas: Canvas, set: DataSet<out Entry>, px: Float, py: Float) {}

    protected abstract fun drawData(canvas: Canvas)

    private var downX = 0f
    private var downY = 0f
    private var downStartX = 0f
    private var dragging = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEmpty) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; downStartX = lowestVisibleX; dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > ViewConfiguration.get(context).scaledTouchSlop) dragging = true
                if (dragging && isDragEnabled && contentRect.width() > 0f) {
                    // The view moves only while the finger is down and stops when it lifts.
                    // MPAndroidChart, by default, keeps scrolling with deceleration after a fling.
                    moveViewToX(downStartX - dx / contentRect.width() * visibleRange)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (!dragging && isHighlightPerTapEnabled) {
                    selectNearest(event.x, event.y)
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /** Selects the value drawn nearest to the pixel ([x], [y]); a second tap on it clears it. */
    private fun selectNearest(x: Float, y: Float) {
        val d = data ?: return
        var best: Highlight? = null
        var bestDistance = Float.MAX_VALUE
        d.dataSets.forEachIndexed { index, set ->
            if (!set.isHighlightEnabled) return@forEachIndexed
            for (e in set.entries) {
                // Every highlightable entry of every set is scored by pixel distance, with the
                // vertical part counted at a quarter: 10 px across and 40 px down scores 10 + 10 =
                // 20. MPAndroidChart's highlighter instead first narrows each set to the entries
                // nearest in x.
                val distance = abs(pixelX(e.x) - x) + abs(pixelY(e.y, set.axisDependency) - y) / 4f
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = Highlight(e.x, e.y, index)
                }
            }
        }
        val current = highlighted?.firstOrNull()
        highlightValue(if (best != null && best!!.equalTo(current)) null else best, true)
    }
}
