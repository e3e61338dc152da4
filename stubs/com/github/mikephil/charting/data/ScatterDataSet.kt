// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ScatterDataSet: a series of
// points drawn as shapes, each in its own colour, optionally with a hole.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer

class ScatterDataSet(entries: List<Entry>?, label: String?) : DataSet<Entry>(entries, label) {
    /** The shape's size in pixels. */
    var scatterShapeSize = 15f
    var scatterShapeHoleRadius = 0f
    /** The hole's colour; [COLOR_NONE] leaves the hole empty. */
    var scatterShapeHoleColor = COLOR_NONE
    var shapeRenderer: IShapeRenderer? = null

    var scatterShape = ScatterChart.ScatterShape.CIRCLE
        private set

    fun setScatterShape(shape: ScatterChart.ScatterShape) {
        scatterShape = shape
    }

    companion object {
        /** The colour value that stands for "no colour". */
        const val COLOR_NONE = 0x00112233
    }
}
