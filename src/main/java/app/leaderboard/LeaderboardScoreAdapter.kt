package app.leaderboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.ui5.htmlToSpanned
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.RangeLeaderboardLocation
import com.dralatia.library.view.model.Score

/**
 * A leaderboard's score rows (layout leaderboard_row_item): the score case (displayMode 1) of the
 * R8-merged LeaderboardAdapter, taken in place; its other case is the stats page's
 * GameSessionListAdapter. The rows alternate light blue and white, show the player's name (display
 * name, then profile name, then public name), the score as the game mode formats it, the place
 * (the first with its icon), and, as that case's fixed filter ("trca") decides against the range
 * string, the range's name and the location's flag.
 */
class LeaderboardScoreAdapter(
    val context: Context,
    val type: LeaderboardLocation,
    distanceType: DistanceType,
    var scores: List<Score>,
    val mode: GameMode,
) : RecyclerView.Adapter<LeaderboardScoreAdapter.RowHolder>() {
    private val filter = "trca"
    private val formatter = LeaderboardScoreFormatter(context, distanceType)

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: View = view.findViewById(R.id.container)
        val nameView: TextView = view.findViewById(R.id.player_name)
        val scoreView: TextView = view.findViewById(R.id.df_score)
        val positionView: TextView = view.findViewById(R.id.player_position)
        val rangeContainer: View = view.findViewById(R.id.range_container)
        val rangeText: TextView = view.findViewById(R.id.player_range)
        val flagView: ImageView = view.findViewById(R.id.country_flag)
        val topIcon: View = view.findViewById(R.id.first_place_icon)
        val separator: View = view.findViewById(R.id.separator)
    }

    override fun getItemCount(): Int = scores.size

    /** Shows these scores instead (the game mode scoreboard's list, filled once they load). */
    fun submitList(items: List<Score>) {
        scores = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(context).inflate(R.layout.leaderboard_row_item, parent, false))

    override fun onBindViewHolder(h: RowHolder, position: Int) {
        val score = scores[position]
        h.itemView.visibility = View.VISIBLE
        h.container.setBackgroundColor(
            if (position % 2 == 1) context.getColor(android.R.color.white) else context.getColor(R.color.colorLightBlue))
        h.nameView.text = score.displayName?.ifEmpty { null } ?: score.profileName?.ifEmpty { null } ?: score.publicName
        h.separator.visibility = View.GONE
        h.flagView.visibility = View.GONE
        // Case-insensitive here; the location check below compares exactly.
        if (filter.equals(context.getString(R.string.range), true)) {
            h.rangeText.text = score.rangeName
            h.rangeText.visibility = View.VISIBLE
        } else {
            h.rangeText.visibility = View.GONE
        }
        h.rangeContainer.visibility = View.GONE
        h.scoreView.text = htmlToSpanned(formatter.formatScore(mode, score))
        h.positionView.text = (position + 1).toString()
        h.topIcon.visibility = if (position == 0) View.VISIBLE else View.GONE
        if (filter == context.getString(R.string.range)) {
            when (val location = type) {
                is CountryLeaderboardLocation -> h.rangeContainer.visibility = View.VISIBLE
                is GlobalLeaderboardLocation -> if (score.countryFlagResId != 0) {
                    h.flagView.visibility = View.VISIBLE
                    h.flagView.setImageResource(score.countryFlagResId)
                }
                is RangeLeaderboardLocation -> h.rangeContainer.visibility = View.GONE
                else -> throw NoWhenBranchMatchedException(location.toString())
            }
        }
    }
}
