// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.MarkerView: a marker made of
// a layout, which subclasses fill in refreshContent; it is drawn above the selected point and kept
// inside the chart.
package com.github.mikephil.charting.components

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

open class MarkerView(context: Context, layoutResource: Int) : RelativeLayout(context), IMarker {

    /** The chart the marker is drawn on, which keeps it inside its bounds. */
    var chartView: Chart<*>? = null

    init {
        val inflated = LayoutInflater.from(context).inflate(layoutResource, this)
        inflated.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /** Centred above the point. */
    override val offset: MPPointF get() = MPPointF(-(width / 2f), -height.toFloat())

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val result = offset
        val chart = chartView ?: return result
        if (posX + result.x < 0) result.x = -posX
        else if (posX + width + result.x > chart.width) result.x = chart.width - posX - width
        if (posY + result.y < 0) result.y = -posY
        else if (posY + height + result.y > chart.height) result.y = chart.height - posY - height
        return result
    }

    override fun refreshContent(e: Entry, highlight: Highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saved = canvas.save()
        canvas.translate(posX + offset.x, posY + offset.y)
        draw(canvas)
        canvas.restoreToCount(saved)
    }

}
