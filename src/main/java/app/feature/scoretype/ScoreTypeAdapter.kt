/*
 * Displays score type rows in a RecyclerView. onCreateViewHolder inflates a row and finds its icon
 * and label, throwing a NullPointerException that names the first view it cannot find.
 * onBindViewHolder fills that row from a ScoreTypeListItem. A click on a row passes the row's
 * score type to the listener given at construction, which each view holder carries.
 */
package app.feature.scoretype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.binding.ScoreTypeItemBinding
import app.feature.scoretype.ScoreTypeDiffCallback as ItemDiffCallback
import app.ui7.getTitle
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * RecyclerView Adapter for score type selection list.
 */
internal class ScoreTypeAdapter(
    private val listener: (ScoreTypeSelection) -> Unit
) : ListAdapter<ScoreTypeListItem, ScoreTypeViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ScoreTypeViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            label.setText(item.scoreType.getTitle())
            // GONE rather than INVISIBLE, so an unselected row leaves no space for the icon.
            selectedIcon.visibility = if (item.selected) View.VISIBLE else View.GONE
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now.
            root.setOnClickListener { holder.listener(item.scoreType) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreTypeViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(2131558704, parent, false)
        val layout = view as ConstraintLayout
        // Id of the child view whose lookup failed
        var missingId = 2131362133
        val selectedIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362133)
        if (selectedIcon != null) {
            // From here on, a failure can only come from the label lookup.
            missingId = 2131363096
            val label = ViewBindings.findChildViewById<TextView>(view, 2131363096)
            if (label != null) {
                val binding = ScoreTypeItemBinding(layout, layout, selectedIcon, label, 10)
                return ScoreTypeViewHolder(binding, listener)
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    companion object {
        /**
         * One diff callback is shared by all adapter instances to compare submitted lists.
         */
        private val DIFF_CALLBACK = ItemDiffCallback<ScoreTypeListItem>(12)
    }
}
