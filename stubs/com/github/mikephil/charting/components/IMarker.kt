// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.IMarker: what a chart draws
// at the selected value.
package com.github.mikephil.charting.components

import android.graphics.Canvas
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

interface IMarker {
    val offset: MPPointF
    fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF
    fun refreshContent(e: Entry, highlight: Highlight)
    fun draw(canvas: Canvas, posX: Float, posY: Float)
}
