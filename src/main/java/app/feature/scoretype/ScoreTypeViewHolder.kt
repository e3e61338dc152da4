package app.feature.scoretype

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreTypeItemBinding
import app.deferred.UiCallback

/**
 * ViewHolder for score type selection items.
 */
internal class ScoreTypeViewHolder(
    val binding: ScoreTypeItemBinding,
    val listener: UiCallback
) : RecyclerView.ViewHolder(binding.rootView)
