package com.dralatia.library.view.fragments.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBindings
import app.adapter.ClubViewHolder
import app.adapter.ListAdapterBase
import app.databinding.StatsItemBinding
import app.events2.AnalyticsEvent
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreType2
import app.leaderboard.StatsGameModeObject
import app.ui5.LocaleUtils
import app.wifi.RequestHelpers.Companion.setTextOrHide
import app.wifi.ScoreFormatter
import com.facebook.drawee.view.SimpleDraweeView
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Club
import org.threeten.bp.Month
import org.threeten.bp.format.TextStyle

/**
 * The stats page's list of game modes: the stats case of the R8-merged RowAdapter / RowViewHolder /
 * ItemDiffCallback (kind 10), taken in place. A tapped row is tracked (the Open Game Mode Stats event,
 * which DispatchingClickListener's case 15 names GameModeSelectedEvent) and hands its game mode to [onPick].
 */
class GameModeRowAdapter(
    private val scoreFormatter: ScoreFormatter,
    private val onPick: (GameMode, Club?) -> Unit,
) : ListAdapterBase<StatsGameModeObject, GameModeRowAdapter.Row>(SameGameMode) {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Row {
        val view = inflater.inflate(R.layout.stats_item, parent, false)
        var missingId = R.id.bestScore
        val summary = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (summary != null) {
            missingId = R.id.container
            val container = ViewBindings.findChildViewById<RelativeLayout>(view, missingId)
            if (container != null) {
                missingId = R.id.gameModeName
                val title = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (title != null) {
                    missingId = R.id.icon
                    val icon = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (icon != null) {
                        missingId = R.id.image
                        val image = ViewBindings.findChildViewById<SimpleDraweeView>(view, missingId)
                        if (image != null) {
                            missingId = R.id.lastPlayed
                            val subtitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (subtitle != null) {
                                return Row(StatsItemBinding(view as CardView, summary, container, title, icon, image, subtitle), onPick, scoreFormatter)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /** One game mode: its name and icon, when it was last played, and its best score. */
    class Row(
        private val stats: StatsItemBinding,
        private val onPick: (GameMode, Club?) -> Unit,
        private val scoreFormatter: ScoreFormatter,
    ) : ClubViewHolder(stats) {

        override fun bind(item: Any) {
            val mode = item as StatsGameModeObject
            stats.title.setText(mode.gameMode.nameResId)
            stats.icon.setImageResource(mode.gameMode.iconResId)
            val context = stats.root.context
            // The month name follows the app's saved locale; day and year are unpadded ("May 5 2024").
            val lastPlayed = mode.lastPlayed?.toLocalDate()?.let { date ->
                val month = Month.of(date.monthValue).getDisplayName(TextStyle.FULL, LocaleUtils.getSavedLocale(context))
                context.getString(R.string.last_played, "$month ${date.dayOfMonth} ${date.year}")
            }
            stats.subtitle.setTextOrHide(lastPlayed)
            stats.summary.setTextOrHide(summary(context, mode))
            stats.clickTarget.setOnClickListener { view ->
                // The tap is tracked before the page navigates, whichever destination follows.
                FragmentManager.findFragment<MyStatsFragment>(view).statsViewModel.tracker.track(AnalyticsEvent.GameModeStatsOpened(mode.gameMode))
                onPick(mode.gameMode, null)
            }
        }

        /** The best score line; an assessment shows its best score and its handicap, or nothing without both. */
        private fun summary(context: Context, mode: StatsGameModeObject): String? {
            val best = mode.allTimeBestScore ?: return null
            if (mode.gameMode == GameMode.ASSESSMENT) {
                val handicap = mode.allTimeBestHandicap ?: return null
                val score = scoreFormatter.formatText(best, PerformanceScoreType.ASSESSMENT_SCORE, GameMode.ASSESSMENT)
                val hcp = scoreFormatter.formatText(handicap.toDouble(), PerformanceScoreType.PERFORMANCE_HANDICAP, GameMode.ASSESSMENT)
                return "${modeLabel(context, GameMode.ASSESSMENT)}$score \u2022 $hcp"
            }
            // Its score as the mode's list formats a session's score (My Practice's is a distance).
            val scoreType = if (mode.gameMode == GameMode.MY_PRACTICE) ScoreType2.TOTAL_DISTANCE else ScoreType.DEFAULT
            return modeLabel(context, mode.gameMode) + scoreFormatter.formatText(best, scoreType, mode.gameMode)
        }

        /** Closest to the pin and long drive have their own labels, every other mode the best score's; it ends with ": ". */
        private fun modeLabel(context: Context, mode: GameMode): String = when (mode) {
            GameMode.CLOSEST_TO_PIN -> context.getString(R.string.closest_to_pin)
            GameMode.LONG_DRIVE -> context.getString(R.string.longest_drive)
            else -> context.getString(R.string.best_score)
        } + ": "
    }

    /** Rows are the same row for the same game mode, and rebound when anything in them changed. */
    object SameGameMode : DiffUtil.ItemCallback<StatsGameModeObject>() {
        override fun areItemsTheSame(oldItem: StatsGameModeObject, newItem: StatsGameModeObject) = oldItem.gameMode == newItem.gameMode

        override fun areContentsTheSame(oldItem: StatsGameModeObject, newItem: StatsGameModeObject) = oldItem == newItem
    }
}
