/*
 * Fills a blue shape under a cubic Bézier curve that spans the view's top edge, rebuilding the
 * path from the current width and height on every draw.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.dralatia.library.R

class BezierCurve(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    val blue = Paint().apply {
        color = context.getColor(R.color.dralatia_blue)
        style = Paint.Style.FILL
    }
    val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        width.div(2).also {
            canvas.drawPath(path.apply {
                reset()
                moveTo(0f, 0f)
                // Both ends lie on the top edge and the second control point sits at the bottom
                // centre; width 200 and height 50 give control (100, 50), and integer division
                // drops the half pixel for odd widths.
                cubicTo(0f, 0f, it.toFloat(), height.toFloat(), width.toFloat(), 0f)
                close()
            }, blue)
        }

    }
}
