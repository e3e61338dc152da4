package scrolling

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list of the session details to one item, and tells which item is snapped, so
 * the shot chart can follow it. [initialPosition] is the answer while no item is laid out.
 */
class SyncScroll(private val initialPosition: Int) : LinearSnapHelper() {
    fun positionFor(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager ?: return initialPosition
        val snapped = findSnapView(layoutManager) ?: return initialPosition
        return layoutManager.getPosition(snapped)
    }
}
