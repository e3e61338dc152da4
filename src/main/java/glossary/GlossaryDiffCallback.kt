package glossary

import androidx.recyclerview.widget.DiffUtil
import com.dralatia.library.glossary.GlossaryRowItem

/** Glossary rows are the same row when they show the same term; a row is rebound unless it is the same entry. */
object GlossaryDiffCallback : DiffUtil.ItemCallback<GlossaryRowItem>() {
    override fun areItemsTheSame(oldItem: GlossaryRowItem, newItem: GlossaryRowItem) = oldItem.titleResId == newItem.titleResId

    override fun areContentsTheSame(oldItem: GlossaryRowItem, newItem: GlossaryRowItem) = oldItem === newItem
}
