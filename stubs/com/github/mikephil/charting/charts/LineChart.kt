// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart: draws each line
// series of its LineData, as straight, stepped or cubic lines, with the optional fill under the
// line, the circles at the values and the highlight lines of the selected value.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet

open class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BarLineChartBase<LineData>(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun drawData(canvas: Canvas) {
        val d = data ?: return
        for (set in d.dataSets) {
            if (set.isVisible && set.entryCount > 0) drawDataSet(canvas, set)
        }
    }

    private fun drawDataSet(canvas: Canvas, set: LineDataSet) {
        // The entries are sorted by x here before drawing, whereas the library draws them in list
        // order and expects them to be sorted already.
        val points = set.entries.sortedBy { it.x }.map { pixelX(it.x) to pixelY(it.y, set.axisDependency) }
        val line = Path()
        points.forEachIndexed { i, (x, y) ->
            if (i == 0) { line.moveTo(x, y); return@forEachIndexed }
            val (px, py) = points[i - 1]
            when (set.mode) {
                LineDataSet.Mode.LINEAR -> line.lineTo(x, y)
                LineDataSet.Mode.STEPPED -> { line.lineTo(x, py); line.lineTo(x, y) }
                LineDataSet.Mode.HORIZONTAL_BEZIER -> {
                    val mid = px + (x - px) / 2f
                    line.cubicTo(mid, py, mid, y, x, y)
                }
                LineDataSet.Mode.CUBIC_BEZIER -> {
                    val (ppx, ppy) = points[maxOf(i - 2, 0)]
                    val (nx, ny) = points[minOf(i + 1, points.lastIndex)]
                    val k = set.cubicIntensity
                    line.cubicTo(px + (x - ppx) * k, py + (y - ppy) * k, x - (nx - px) * k, y - (ny - py) * k, x, y)
                }
            }
        }
        if (set.isDrawFilledEnabled && points.size > 1) {
            val fillY = pixelY(set.fillFormatter?.getFillLinePosition(set, this) ?: getAxis(set.axisDependency).axisMinimum, set.axisDependency)
            val fill = Path(line)
            fill.lineTo(points.last().first, fillY)
            fill.lineTo(points.first().first, fillY)
            fill.close()
            val drawable = set.fillDrawable
            if (drawable != null) {
                val saved = canvas.save()
                canvas.clipPath(fill)
                drawable.setBounds(contentRect.left.toInt(), contentRect.top.toInt(), contentRect.right.toInt(), contentRect.bottom.toInt())
                drawable.draw(canvas)
                canvas.restoreToCount(saved)
            } else {
                paint.style = Paint.Style.FILL
                paint.color = set.fillColor
                paint.alpha = set.fillAlpha
                canvas.drawPath(fill, paint)
            }
        }
        paint.style = Paint.Style.STROKE
        paint.color = set.color
        paint.strokeWidth = set.lineWidth
        paint.pathEffect = set.dashPathEffect
        canvas.drawPath(line, paint)
        paint.pathEffect = null
        if (set.isDrawCirclesEnabled) {
            paint.style = Paint.Style.FILL
            points.forEachIndexed { i, (x, y) ->
                paint.color = set.getCircleColor(i)
                canvas.drawCircle(x, y, set.circleRadius, paint)
                if (set.isDrawCircleHoleEnabled && set.circleHoleRadius < set.circleRadius) {
                    paint.color = set.circleHoleColor
                    canvas.drawCircle(x, y, set.circleHoleRadius, paint)
                }
            }
        }
        // Value labels are drawn here however many entries there are, whereas the library draws
        // them only while the entry count stays below the chart's maximum visible count, which is
        // 100 by default, scaled by the zoom.
        if (set.isDrawValuesEnabled) {
            textPaint.color = set.valueTextColor
            textPaint.textSize = set.valueTextSize
            textPaint.textAlign = Paint.Align.CENTER
            val formatter = set.valueFormatter ?: axisLeft.valueFormatter!!
            set.entries.sortedBy { it.x }.forEachIndexed { i, e ->
                val (x, y) = points[i]
                canvas.drawText(formatter.getPointLabel(e), x, y - set.circleRadius - textPaint.textSize / 3f, textPaint)
            }
        }
    }

    override fun drawHighlight(canvas: Canvas, set: DataSet<out Entry>, px: Float, py: Float) {
        val line = set as? LineDataSet ?: return
        paint.style = Paint.Style.STROKE
        paint.color = line.highLightColor
        // The highlight stroke is always 1 pixel here, whereas the library takes its width, and
        // any dash, from the data set.
        paint.strokeWidth = 1f
        if (line.isVerticalHighlightIndicatorEnabled) canvas.drawLine(px, contentRect.top, px, contentRect.bottom, paint)
        if (line.isHorizontalHighlightIndicatorEnabled) canvas.drawLine(contentRect.left, py, contentRect.right, py, paint)
    }
}
