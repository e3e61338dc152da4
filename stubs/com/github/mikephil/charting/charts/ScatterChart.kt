// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.ScatterChart: draws each point of
// its ScatterData as a shape in the point's colour (a fully transparent colour hides it), or through
// the data set's own shape renderer.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet

open class ScatterChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BarLineChartBase<ScatterData>(context, attrs, defStyle) {

    enum class ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun drawData(canvas: Canvas) {
        val d = data ?: return
        for (set in d.dataSets) {
            if (!set.isVisible) continue
            set.entries.forEachIndexed { i, e ->
                val x = pixelX(e.x)
                val y = pixelY(e.y, set.axisDependency)
                paint.color = set.getColor(i)
                paint.style = Paint.Style.FILL
                val renderer = set.shapeRenderer
                if (renderer != null) renderer.renderShape(canvas, set, viewPortHandler, x, y, paint)
                else drawShape(canvas, set, x, y)
            }
        }
    }

    private fun drawShape(canvas: Canvas, set: ScatterDataSet, x: Float, y: Float) {
        val half = set.scatterShapeSize / 2f
        // Only SQUARE gets its own shape here, and every other shape is drawn as a circle, whereas
        // the library has a separate renderer for each shape.
        when (set.scatterShape) {
            ScatterShape.SQUARE -> canvas.drawRect(x - half, y - half, x + half, y + half, paint)
            else -> canvas.drawCircle(x, y, half, paint)
        }
        if (set.scatterShapeHoleRadius > 0f && set.scatterShapeHoleColor != ScatterDataSet.COLOR_NONE) {
            paint.color = set.scatterShapeHoleColor
            canvas.drawCircle(x, y, set.scatterShapeHoleRadius, paint)
        }
    }
}
