/*
 * Animates the corners of a boxed switch's GradientDrawable as the selection moves between Start,
 * Middle and End. Each tick takes the animated float as one radius and maxRadius minus it as the
 * complementary one. From these it builds the eight values setCornerRadii expects: x and y for
 * top-left, top-right, bottom-right and bottom-left.
 */
package app.map

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import com.dralatia.library.view.customViews.CustomBoxedSwitch

class SwitchCornerAnimator(private val maxRadius: Float, private val background: GradientDrawable, private val fromState: CornerPosition, private val toState: CornerPosition, private val switchView: CustomBoxedSwitch) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        CustomBoxedSwitch.DEFAULT_VALUE
        val animatedValue = animation.getAnimatedValue() as Float
        val radiusProgress = animatedValue
        val radiusDist = maxRadius - radiusProgress
        // Middle to End rounds the left corners by the progress and the right by the remainder, so
        // maxRadius 20 at 5 gives 5 left and 15 right; End to Middle mirrors that. Every other
        // case rounds one side by the progress and squares the other. The left side is rounded for
        // Middle to anything but End and for Start to Middle; the right side is rounded for the
        // remaining cases from Start or End.
        val radii = when (fromState) {
            CornerPosition.Middle -> when (toState) {
                CornerPosition.End -> floatArrayOf(radiusProgress, radiusProgress, radiusDist, radiusDist, radiusDist, radiusDist, radiusProgress, radiusProgress)
                else -> {
                    switchView.javaClass
                    floatArrayOf(radiusProgress, radiusProgress, 0f, 0f, 0f, 0f, radiusProgress, radiusProgress)
                }
            }
            CornerPosition.Start -> when (toState) {
                CornerPosition.Middle ->  {
                    switchView.javaClass
                    floatArrayOf(radiusProgress, radiusProgress, 0f, 0f, 0f, 0f, radiusProgress, radiusProgress)
                }
                else ->  {
                    switchView.javaClass
                    floatArrayOf(0f, 0f, radiusProgress, radiusProgress, radiusProgress, radiusProgress, 0f, 0f)
                }
            }
            CornerPosition.End -> when (toState) {
                CornerPosition.Middle -> floatArrayOf(radiusDist, radiusDist, radiusProgress, radiusProgress, radiusProgress, radiusProgress, radiusDist, radiusDist)
                else ->  {
                    switchView.javaClass
                    floatArrayOf(0f, 0f, radiusProgress, radiusProgress, radiusProgress, radiusProgress, 0f, 0f)
                }
            }
        }
        background.setCornerRadii(radii)
    }
}
