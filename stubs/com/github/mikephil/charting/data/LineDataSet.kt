// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.LineDataSet: a line series with
// its width, curve mode, fill and circles.
package com.github.mikephil.charting.data

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.utils.Utils

/**
 * Keeps one line series' style, storing dp lengths as pixels through Utils.
 */
class LineDataSet(entries: List<Entry>?, label: String?) : DataSet<Entry>(entries, label) {

    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var mode = Mode.LINEAR

    /** The line width in pixels; the setter takes dp. */
    var lineWidth = Utils.convertDpToPixel(2.5f); private set
    fun setLineWidth(dp: Float) { lineWidth = Utils.convertDpToPixel(dp.coerceIn(0f, 10f)) }

    var cubicIntensity = 0.2f
        set(value) { field = value.coerceIn(0.05f, 1f) }

    var isDrawFilledEnabled = false
    fun setDrawFilled(enabled: Boolean) { isDrawFilledEnabled = enabled }
    var fillColor = Color.rgb(140, 234, 255)
    var fillAlpha = 85
    var fillDrawable: Drawable? = null
    /**
     * Null by default here; MPAndroidChart starts it at a DefaultFillFormatter.
     */
    var fillFormatter: IFillFormatter? = null

    var circleColors: MutableList<Int> = mutableListOf(Color.rgb(140, 234, 255))
    fun setCircleColor(color: Int) { circleColors = mutableListOf(color) }
    /**
     * This stub wraps the index around the list; MPAndroidChart reads the index as given, so a
     * larger index throws there.
     */
    fun getCircleColor(index: Int): Int = circleColors[index % circleColors.size]
    var circleHoleColor = Color.WHITE

    /** The circle radii in pixels; the setters take dp. */
    var circleRadius = Utils.convertDpToPixel(8f); private set
    fun setCircleRadius(dp: Float) { if (dp >= 1f) circleRadius = Utils.convertDpToPixel(dp) }
    var circleHoleRadius = Utils.convertDpToPixel(4f); private set
    fun setCircleHoleRadius(dp: Float) { if (dp >= 0.5f) circleHoleRadius = Utils.convertDpToPixel(dp) }

    var isDrawCirclesEnabled = true
    fun setDrawCircles(enabled: Boolean) { isDrawCirclesEnabled = enabled }
    var isDrawCircleHoleEnabled = true
    fun setDrawCircleHole(enabled: Boolean) { isDrawCircleHoleEnabled = enabled }

    var dashPathEffect: DashPathEffect? = null
    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }

    var isVerticalHighlightIndicatorEnabled = true
    var isHorizontalHighlightIndicatorEnabled = true
    fun setDrawVerticalHighlightIndicator(enabled: Boolean) { isVerticalHighlightIndicatorEnabled = enabled }
    fun setDrawHorizontalHighlightIndicator(enabled: Boolean) { isHorizontalHighlightIndicatorEnabled = enabled }
    fun setDrawHighlightIndicators(enabled: Boolean) {
        isVerticalHighlightIndicatorEnabled = enabled
        isHorizontalHighlightIndicatorEnabled = enabled
    }
}
