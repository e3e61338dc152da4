package app.leaderboard

import androidx.recyclerview.widget.DiffUtil

/**
 * The leaderboard sections' diff callback: kind 7 of ItemDiffCallback, typed for
 * LeaderboardSectionAdapter's ListAdapter<SectionAdapterObject> (ItemDiffCallback is untyped). A section is the same row while its title and count match; its contents
 * are the same while the items are equal.
 */
class SectionDiffCallback : DiffUtil.ItemCallback<SectionAdapterObject>() {
    override fun areItemsTheSame(oldItem: SectionAdapterObject, newItem: SectionAdapterObject) =
        oldItem.title == newItem.title && oldItem.count == newItem.count

    override fun areContentsTheSame(oldItem: SectionAdapterObject, newItem: SectionAdapterObject) = oldItem == newItem
}
