package app.leaderboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dralatia.library.R
import app.ui5.htmlToSpanned

/**
 * The leaderboard page's list: a card for each tournament challenge and each game mode (its name,
 * and the player's rank and score where shown). MultiTypeAdapter's card mode (mode 3; the R8-merged
 * four-mode adapter stays out), taken in place; a tapped card goes to [onItemClick].
 */
class LeaderboardSectionAdapter(
    private val scoreUtil: LeaderboardScoreFormatter,
    private val onItemClick: (SectionAdapterObject) -> Unit,
) : ListAdapter<Any, LeaderboardSectionAdapter.CardHolder>(SectionAdapterObject.DIFF_CALLBACK) {

    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.leaderboard_card_title)
        val rank: TextView = view.findViewById(R.id.leaderboard_card_rank)
        val score: TextView = view.findViewById(R.id.leaderboard_card_score)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_leaderboard_card, parent, false))

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val item = getItem(position) as SectionAdapterObject
        holder.itemView.setOnClickListener { onItemClick(item) }
        when (item) {
            is GameModeLeaderboardAdapterData -> {
                holder.title.text = holder.itemView.context.getString(item.gameMode.nameResId)
                // A hidden rank hides the score too; a missing rank shows "--", a missing score "---".
                val shown = if (item.showRank) View.VISIBLE else View.GONE
                holder.rank.visibility = shown
                holder.score.visibility = shown
                holder.rank.text = item.rank?.let { holder.itemView.context.getString(R.string.leaderboard_rank, it.toString()) } ?: "--"
                holder.score.text = item.score?.let { htmlToSpanned(scoreUtil.formatScore(item.gameMode, it)) } ?: "---"
            }
            is ChallengeLeaderboardItem -> {
                holder.title.text = item.challenge.name
                holder.rank.visibility = View.GONE
                holder.score.visibility = View.GONE
            }
        }
    }
}
