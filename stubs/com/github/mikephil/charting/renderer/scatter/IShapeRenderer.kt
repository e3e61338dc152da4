// Stand-in for MPAndroidChart's com.github.mikephil.charting.renderer.scatter.IShapeRenderer: draws
// the shape of one scatter point.
package com.github.mikephil.charting.renderer.scatter

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

fun interface IShapeRenderer {
    fun renderShape(c: Canvas, dataSet: ScatterDataSet, viewPortHandler: ViewPortHandler, posX: Float, posY: Float, renderPaint: Paint)
}
