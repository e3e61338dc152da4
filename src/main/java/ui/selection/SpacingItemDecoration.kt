package ui.selection

import V2.X_2
import V2.l0_2

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(spacing: Float) :
    X_2() {
    /**
     * The fractional part is dropped, so a spacing of 7.9 gives 7 pixels.
     */
    val spacing: Int = spacing.toInt()

    override fun d(
        outRect: Rect, view: View, parent: RecyclerView,
        state: l0_2
    ) {
        // Only add bottom spacing to items that aren't the last one
        val totalItemCount = state.b()
        val position = RecyclerView.L(view)

        // Add bottom spacing for all items except the last one
        if (position < totalItemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
