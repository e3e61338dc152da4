// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight: a selected value,
// with where it was drawn.
package com.github.mikephil.charting.highlight

class Highlight @JvmOverloads constructor(
    val x: Float,
    val y: Float,
    val dataSetIndex: Int,
    val xPx: Float = 0f,
    val yPx: Float = 0f
) {
    /** Where the marker for it is drawn, in pixels. */
    var drawX = xPx
    var drawY = yPx

    fun equalTo(h: Highlight?): Boolean = h != null && h.x == x && h.dataSetIndex == dataSetIndex

    override fun toString(): String = "Highlight, x: $x, y: $y, dataSetIndex: $dataSetIndex"
}
