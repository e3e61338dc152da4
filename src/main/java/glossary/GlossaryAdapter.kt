/*
 * Shows glossary rows in a RecyclerView, each row showing a title and a description taken from
 * string resources. List changes are diffed by the supplied callback. onCreateViewHolder inflates
 * the row layout and binds its two text views by hand. onBindViewHolder then fills those views
 * from the item at that position.
 */
package glossary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.GlossaryItemBinding as GlossaryRowBinding
import com.dralatia.library.R
import com.dralatia.library.glossary.GlossaryRowItem

class GlossaryAdapter(
    diffCallback: DiffUtil.ItemCallback<GlossaryRowItem>
) : ListAdapter<GlossaryRowItem, RecyclerView.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.glossary_row, parent, false)

        // Bind the row's views; a missing view is reported by its resource name
        var missingId = R.id.desc
        // missingId is updated before each lookup, so the thrown message names whichever view was
        // absent, and desc is checked first.
        val desc = ViewBindings.findChildViewById<TextView>(view, R.id.desc)
        if (desc != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
            if (title != null) {
                // The cast expects the layout's root view to be a LinearLayout.
                return GlossaryViewHolder(GlossaryRowBinding(view as LinearLayout, desc, title))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).apply {
            (holder as GlossaryViewHolder).binding.apply {
                title.setText(titleResId)
                desc.setText(descriptionResId)
            }
        }
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = GlossaryDiffCallback
    }
}
