package com.dralatia.library.view.customViews

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class ScannerLaserView(context: Context, set: AttributeSet?) : View(context, set, 0) {
    val laserDrawable: Drawable?
    val laserBounds: Rect
    var scanOffset: Int = 0
    val density: Int
    private val animator: ValueAnimator

    init {
        laserDrawable = context.getDrawable(2131231577)
        laserBounds = Rect()
        // Truncated to Int, so a density of 2.75 gives 2, and the laser band is drawn 4 px tall.
        density = Resources.getSystem().displayMetrics.density.toInt()
        
        val screenDensity = Resources.getSystem().displayMetrics.density
        // Sweeps from 0 to 250 dp every 3 s. A repeat count of -1 is ValueAnimator.INFINITE, so
        // the animation starts in the constructor and runs until the view is detached.
        animator = ValueAnimator.ofFloat(0.0f, (250 * screenDensity))
        animator.setDuration(3000L)
        // AnimationUpdateListener's case 0 (an R8-merged listener that stays out): the band
        // follows the animated value, truncated to whole pixels.
        animator.addUpdateListener {
            scanOffset = (animator.animatedValue as Float).toInt()
            invalidate()
        }
        animator.setRepeatCount(-1)
        animator.start()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val laserHeight = density * 2
        laserBounds.left = 0
        laserBounds.top = scanOffset
        laserBounds.right = width
        laserBounds.bottom = laserHeight + scanOffset
        // Draws a full-width band at scanOffset; nothing is drawn if the drawable did not load.
        laserDrawable?.apply {
            bounds = laserBounds
            draw(canvas)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!animator.isStarted) {
            animator.start()
        }
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
