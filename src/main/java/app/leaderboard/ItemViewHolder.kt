package app.leaderboard

import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import app.formatting.ScoreTextFormatter
import app.gamestats.ClubDetailCallback

/**
 * View holder for a round card item, bound by [MixedListAdapter].
 */
class ItemViewHolder(
    val binding: CardItemBinding,
    val listener: ClubDetailCallback
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on first use, then reused for every bind of this holder.
     */
    val formatter: ScoreTextFormatter by lazy { ScoreTextFormatter(itemView.context) }
}
