/*
 * Reacts to a view's layout change in one of three ways picked by kind. For 0 it posts a
 * DispatchRunnable with a CarouselLayoutManager whenever the bounds move or resize. For 1 it
 * refreshes a StyleController's holder when the size or layout direction changes. For any other
 * kind it calls into a PreviewView when the size changes. target is cast on every call, so it must
 * match kind.
 */
package app.ui.layout

import android.graphics.RectF
import android.view.View
import androidx.camera.view.PreviewView
import app.style.StyleController
import app.style.StyleItem
import app.task.DispatchRunnable
import app.ui.util.ViewUtils
import app.ui5.O5_2
import com.google.android.material.carousel.CarouselLayoutManager

class LayoutChangeListener(@JvmField val kind: Int, @JvmField val target: Any) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // A target whose type does not match kind throws ClassCastException at the cast in its
        // branch.
        when (kind) {
            0 -> {
                val manager = target as CarouselLayoutManager
                // Any change of the bounds triggers a re-post on the view
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // view!! throws if the callback receives a null view.
                    view!!.post(DispatchRunnable(9, manager))
                }
            }
            1 -> {
                val controller = target as StyleController
                // The rect is in the view's own coordinates, so moving a 100x50 view still gives
                // (0, 0, 100, 50), which leaves the holder untouched.
                val rectF = RectF(0.0f, 0.0f, view!!.width.toFloat(), view.height.toFloat())
                val isRtl = ViewUtils.isRtl(view)
                val holder = controller.holder
                // Rebuild the items only when bounds or direction changed
                if (holder.bounds != rectF || isRtl != holder.rtl) {
                    // Bounds and direction are stored before the items are rebuilt, so the next
                    // layout pass compares against them and skips an unchanged view.
                    holder.bounds = rectF
                    holder.rtl = isRtl
                    holder.topLeft = StyleItem(rectF, 3)
                    holder.topRight = StyleItem(rectF, 0)
                    holder.bottomRight = StyleItem(rectF, 1)
                    holder.bottomLeft = StyleItem(rectF, 2)
                }
            }
            else -> {
                val previewView = target as PreviewView
                // Only a change of the size matters, not a move
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    previewView.a()
                    O5_2.f()
                    previewView.getViewPort()
                }
            }
        }
    }
}
