package ui.selection

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(spacing: Float) :
    RecyclerView.ItemDecoration() {
    /**
     * The fractional part is dropped, so a spacing of 7.9 gives 7 pixels.
     */
    val spacing: Int = spacing.toInt()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only add bottom spacing to items that aren't the last one
        val totalItemCount = state.itemCount
        val position = parent.getChildAdapterPosition(view)

        // Add bottom spacing for all items except the last one
        if (position < totalItemCount - 1) {
            outRect.bottom = spacing
        }
    }
}
