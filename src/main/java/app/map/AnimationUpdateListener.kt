/*
 * Drives two kinds of view from animator ticks, chosen by mode. Mode 0 reads the float from target
 * cast to a ValueAnimator, truncates it into ScannerLaserView.scanOffset and invalidates so the
 * laser redraws. Any other mode treats target as a ShadowDrawable and pushes the animation's float
 * into its elevation. It also pushes the float into the AppBarLayout background's elevation when
 * that background is a ShadowDrawable too.
 */
package app.map

import android.animation.ValueAnimator
import android.view.View
import app.dispatch.StringFormatter
import app.shape.ShadowDrawable
import com.google.android.material.appbar.AppBarLayout
import com.dralatia.library.view.customViews.ScannerLaserView

class AnimationUpdateListener(val view: View, val target: Any, val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                ScannerLaserView.DEFAULT_VALUE
                val value = (target as ValueAnimator).animatedValue as Float
                val scannerLaserView = view as ScannerLaserView
                scannerLaserView.scanOffset = value.toInt()
                scannerLaserView.invalidate()
                return
            }
            else -> {
                AppBarLayout.z
                val appBarLayout = view as AppBarLayout
                val floatValue = animation.animatedValue as Float
                (target as ShadowDrawable).setElevation(floatValue)
                val background = appBarLayout.v
                if (background is ShadowDrawable) background.setElevation(floatValue)
                val iterator = appBarLayout.r.iterator()
                if (iterator.hasNext()) {
                    throw StringFormatter.unexpectedItem(iterator)
                }
                return
            }
        }
    }
}
