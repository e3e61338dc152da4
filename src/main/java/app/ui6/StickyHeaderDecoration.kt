/*
 * Draws a pinned header over the top of a RecyclerView for the section of its first visible item.
 * On each draw pass it inflates a fresh header view and binds it through the adapter. It then
 * measures the header against the parent, records its height in stickyHeight, and finds the child
 * crossing the header's bottom edge. If that child is selectable, the header is shifted up to end
 * at the child's top; otherwise it is drawn at the top.
 */
package app.ui6

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderDecoration(val adapter: ItemAdapter) : RecyclerView.ItemDecoration() {
    /**
     * Stays 0 until a draw pass finds a bound top child. It is then updated to the measured header
     * height on every such pass.
     */
    var stickyHeight: Int = 0

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Nothing is drawn when the list has no children or its first child has no adapter
        // position yet.
        val topChild = parent.getChildAt(0) ?: return

        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return
        }

        val headerPosition = adapter.getHeaderPositionForItem(topChildPosition)
        val headerLayout = adapter.getHeaderLayout()

        // A new view is inflated on every frame, and the adapter fills it with the data for
        // headerPosition.
        val headerView = LayoutInflater.from(parent.context).inflate(headerLayout, parent, false)
        adapter.bindView(headerView, headerPosition)
        fixLayoutSize(parent, headerView)
        stickyHeight = headerView.measuredHeight
        // Laying the header out at the origin makes headerView.bottom equal stickyHeight, which
        // serves as end below.
        headerView.layout(0, 0, headerView.measuredWidth, stickyHeight)

        var nextView: View? = null
        val end = headerView.bottom
        var i = 0
        val childCount = parent.childCount
        while (i < childCount) {
            val child = parent.getChildAt(i)
            // For a selectable child whose index differs from headerPosition, adjust is
            // stickyHeight minus the child's height. A 40 px header and a 100 px child give -60,
            // so such a child with top > 0 counts its bottom 60 px higher.
            val adjust =
                if (headerPosition != i && adapter.isSelectable(parent.getChildAdapterPosition(child))) stickyHeight - child.height else 0

            // Picks the first child that straddles the header's bottom edge: its top is at or
            // above end and its adjusted bottom is below it.
            if ((if (child.top > 0) child.bottom + adjust else child.bottom) > end && child.top <= end) {
                nextView = child
                break
            }
            i++
        }

        if (nextView != null && adapter.isSelectable(parent.getChildAdapterPosition(nextView))) {
            c.save()
            // With a 40 px header and the next child's top at 30, the translation is -10, so the
            // header's bottom meets that child's top and it slides out as the list scrolls.
            c.translate(0f, (nextView!!.top - headerView.height).toFloat())
            headerView.draw(c)
            c.restore()
        } else {
            c.save()
            c.translate(0f, 0f)
            headerView.draw(c)
            c.restore()
        }
    }

    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        // Width is forced to the parent's width and height is left unspecified. Padding and the
        // header's own layout params are then applied, so the header takes its natural height.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
    }
}
