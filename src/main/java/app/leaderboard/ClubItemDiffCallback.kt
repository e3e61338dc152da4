package app.leaderboard

import androidx.recyclerview.widget.DiffUtil

/** The bag's rows (ClubAdapter): the R8-merged ItemDiffCallback's case for ClubListItem, one row a club guid. */
class ClubItemDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ClubListItem).guid == (newItem as ClubListItem).guid

    override fun areContentsTheSame(oldItem: Any, newItem: Any) = (oldItem as ClubListItem) == (newItem as ClubListItem)
}
