package app.feature.scoretype

import androidx.recyclerview.widget.DiffUtil

/**
 * The score type list's case of ItemDiffCallback, mode 12, typed as ScoreTypeAdapter calls it
 * (`ItemDiffCallback<ScoreTypeListItem>(12)`, which the untyped ItemDiffCallback does not take):
 * a row is the same item when its score type is.
 */
internal class ScoreTypeDiffCallback<T : ScoreTypeListItem>(val mode: Int) : DiffUtil.ItemCallback<T>() {
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.scoreType == newItem.scoreType
}
