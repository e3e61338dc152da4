// Stand-in for Urban Airship's com.urbanairship.iam.view.BannerDismissLayout, the swipe-to-dismiss frame of a banner message. The in-app
// engine that fills it is not here: it is a plain, empty FrameLayout.
package com.urbanairship.iam.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.banner.BannerDismissAction

open class BannerDismissLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Moves the frame sideways by [fraction] of its width. Before the frame has a width, the move
     * waits for the next pre-draw (BannerDismissAction, mode 0).
     */
    fun setXFraction(fraction: Float) {
        if (width == 0) viewTreeObserver.addOnPreDrawListener(BannerDismissAction(this, fraction, 0))
        else translationX = fraction * width
    }

    /** As [setXFraction], up or down by [fraction] of the frame's height (mode 1). */
    fun setYFraction(fraction: Float) {
        if (height == 0) viewTreeObserver.addOnPreDrawListener(BannerDismissAction(this, fraction, 1))
        else translationY = fraction * height
    }
}
