/*
 * Turns a list of ShotScores into cards: each holder is a ShotStatsViewHolder over an inflated
 * CardListBinding, and the base class is built with RequestHelpers.defaultInstance.
 */
package app.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CardListBinding
import com.dralatia.library.enums.GameMode
import listadapter.ListAdapterBase
import listadapter.ListHolderBase
import app.wifi.RequestHelpers
import score.ScoreUtil
import app.gamestats.ShotEditRequestHandler
import speed.SpeedType

class ScoreGridAdapter(
    val scoreUtil: ScoreUtil,
    val gameMode: GameMode,
    val isHighlighted: Boolean,
    val clickListener: SpeedType,
    val longClickListener: ShotEditRequestHandler,
) : ListAdapterBase<ShotScores>(RequestHelpers.defaultInstance) {
    /**
     * Every holder gets the adapter's game mode, score helper, highlight flag and both listeners;
     * the view is not attached to the parent here.
     */
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ListHolderBase = ShotStatsViewHolder(
        binding = CardListBinding.inflate(inflater, parent, false),
        gameMode,
        scoreUtil,
        longClickListener,
        isHighlighted,
        clickListener
    )
}
