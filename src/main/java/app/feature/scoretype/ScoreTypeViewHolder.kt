package app.feature.scoretype

import androidx.recyclerview.widget.RecyclerView
import app.binding.ScoreTypeItemBinding
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection

/**
 * ViewHolder for score type selection items.
 */
internal class ScoreTypeViewHolder(
    val binding: ScoreTypeItemBinding,
    val listener: (ScoreTypeSelection) -> Unit
) : RecyclerView.ViewHolder(binding.rootView)
