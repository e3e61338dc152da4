/*
 * Reacts to global layout passes. Kind 0 fits a content view to the visible window frame, and any
 * other kind calls G on the target. For kind 0 the target is an ImmutableMapBuilder holding the
 * content view, its FrameLayout params and the last visible height seen.
 */
package app.ui.style

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.layout.ImmutableMapBuilder
import m1.q_2

internal class WindowResizeListener(
    private val kind: Int,
    private val target: Any
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                // Fits the content to the visible frame while more than a quarter of the root view is covered.
                val resizeState = target as ImmutableMapBuilder
                val visibleFrame = Rect()
                val contentView = resizeState.contentView as View
                contentView.getWindowVisibleDisplayFrame(visibleFrame)
                val visibleHeight = visibleFrame.bottom - visibleFrame.top
                // requestLayout below causes another layout pass, and this check stops that pass
                // from resizing again when nothing changed.
                if (visibleHeight != resizeState.lastVisibleHeight) {
                    val height = contentView.rootView.height
                    val coveredHeight = height - visibleHeight
                    val threshold = height / 4
                    val layoutParams = resizeState.layoutParams as FrameLayout.LayoutParams
                    // Example: with a root of 2000 and a visible height of 1200, covered is 800,
                    // which is above the 500 threshold, so the height becomes 1200. A visible
                    // height of 1900 covers only 100 and restores 2000.
                    if (coveredHeight > threshold) {
                        layoutParams.height = height - coveredHeight
                    } else {
                        layoutParams.height = height
                    }
                    contentView.requestLayout()
                    resizeState.lastVisibleHeight = visibleHeight
                }
            }
            else -> (target as q_2).G()
        }
    }
}
