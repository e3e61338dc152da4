/*
 * Flips its expanded flag on each click and asks the ExpandableCourseAdapter, reached through
 * owner.target, to expand or collapse the item at this holder's adapter position. Clicks do not
 * reach the adapter until owner is assigned.
 */
package app.leaderboard

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ExpandableItem
import app.preview.PreviewOwner

/** ViewHolder that expands or collapses its item on tap. */
class ToggleViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    var owner: PreviewOwner? = null
    var expanded = false
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var detailsContainer: LinearLayout? = null

    override fun onClick(v: View) {
        // The flag flips before the owner and position checks, so a click with no owner, or with
        // NO_POSITION, still toggles expanded without calling the adapter.
        if (expanded) {
            expanded = false
            val owner = owner ?: return
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            // The passed true is forwarded as is, and the item at position must be an
            // ExpandableItem for the cast to succeed.
            val adapter = owner.target as ExpandableCourseAdapter
            adapter.collapse(adapter.items[position] as ExpandableItem, position, true)
        } else {
            expanded = true
            val owner = owner ?: return
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            val adapter = owner.target as ExpandableCourseAdapter
            adapter.expand(adapter.items[position] as ExpandableItem, position, true)
        }
    }
}
