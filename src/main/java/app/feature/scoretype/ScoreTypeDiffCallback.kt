package app.feature.scoretype

import androidx.recyclerview.widget.DiffUtil

/**
 * The score type list's case of ItemDiffCallback (an R8-merged callback that stays out), mode 12:
 * a row is the same item when its score type is.
 */
internal class ScoreTypeDiffCallback<T : ScoreTypeListItem>(val mode: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.scoreType == newItem.scoreType
}
