/*
 * Draws a scanner viewfinder: a thin white border around the view and thick L-shaped brackets in a
 * resource color at the four corners. All sizes come from the system display density in onDraw.
 */
package com.dralatia.library.view.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import kotlin.math.floor

class ScannerFrameView(context: Context, set: AttributeSet?) : View(context, set, 0) {
    val cornerPaint: Paint = Paint().apply { color = Color.WHITE }
    val framePaint: Paint = Paint().apply { color = context.getColor(2131100483) }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = Resources.getSystem().displayMetrics.density
        val dpWidth = (width / density).toInt()
        val dpHeight = (height / density).toInt()
        // Width and height go through whole dp and back, so the frame snaps down to a dp multiple:
        // at density 2.75, a 1000 px width gives 363 dp and then 998 px.
        val frameWidth = floor((dpWidth * density).toDouble()).toInt()
        val frameHeight = floor((dpHeight * density).toDouble()).toInt()
        // Sizes are truncated to pixels; at density 3, they are 75, 3, 9 and 18 px.
        val cornerLength = (density * 25).toInt()
        val margin = (density * 1).toInt()
        val topOffset = (density * 3).toInt()
        val thickness = (density * 6).toInt()

        // Draw frame border
        val startX = margin.toFloat()
        val startY = margin.toFloat()
        val endX = (frameWidth - margin).toFloat()
        val endY = (frameHeight - margin).toFloat()
        // The paint keeps its default stroke width of zero, which draws hairlines.
        canvas.drawLine(startX, startY, endX, startY, cornerPaint) // top
        canvas.drawLine(startX, endY, endX, endY, cornerPaint)     // bottom
        canvas.drawLine(startX, startY, startX, endY, cornerPaint) // left
        canvas.drawLine(endX, startY, endX, endY, cornerPaint)     // right

        // Draw thick corner brackets
        val br = frameWidth - topOffset
        val bl = frameWidth - topOffset
        val dx = frameHeight - topOffset

        // Each bracket arm runs from topOffset to thickness across its width, so at density 3 it
        // is 9 px thick, inset 9 px from the edge and 66 px long.
        canvas.drawRect(topOffset.toFloat(), topOffset.toFloat(), cornerLength.toFloat(), thickness.toFloat(), framePaint) // top-left horizontal
        canvas.drawRect(topOffset.toFloat(), topOffset.toFloat(), thickness.toFloat(), cornerLength.toFloat(), framePaint) // top-left vertical
        // The right and bottom arms mirror the left and top ones by measuring back from frameWidth
        // and frameHeight.
        canvas.drawRect((frameWidth - cornerLength).toFloat(), topOffset.toFloat(), br.toFloat(), thickness.toFloat(), framePaint) // top-right horizontal
        canvas.drawRect((frameWidth - thickness).toFloat(), topOffset.toFloat(), bl.toFloat(), cornerLength.toFloat(), framePaint) // top-right vertical
        canvas.drawRect((frameWidth - thickness).toFloat(), (frameHeight - cornerLength).toFloat(), bl.toFloat(), dx.toFloat(), framePaint) // bottom-right vertical
        canvas.drawRect((frameWidth - cornerLength).toFloat(), (frameHeight - thickness).toFloat(), br.toFloat(), dx.toFloat(), framePaint) // bottom-right horizontal
        canvas.drawRect(topOffset.toFloat(), (frameHeight - cornerLength).toFloat(), thickness.toFloat(), dx.toFloat(), framePaint) // bottom-left vertical
        canvas.drawRect(topOffset.toFloat(), (frameHeight - thickness).toFloat(), cornerLength.toFloat(), dx.toFloat(), framePaint) // bottom-left horizontal
    }
}
