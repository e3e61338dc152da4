package com.dralatia.library.view.fragments.stats

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import app.leaderboard.GameSessionStatsItem
import app.leaderboard.HeaderAdapterObject
import app.leaderboard.HeaderGameStatsAdapterObject
import app.mappers.parseTeeColor
import app.model.TeeType
import app.wifi.ScoreFormatter
import app.wifi.targetsHitPercent
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession
import labels.ScoreLabelResolver
import java.util.Locale

/**
 * The session list of the stats overview: the game-session case of the R8-merged
 * LeaderboardAdapter, taken in place. Sessions are grouped under a header per year, newest first;
 * each row shows the day, the month, the range or course name and the score, and in the modes
 * that have a details page the row opens it through [listener].
 */
class GameSessionListAdapter(
    rawList: List<GameSession>,
    val mode: GameMode,
    val scoreType: ScoreType,
    val scoreUtil: ScoreFormatter,
    val listener: ((GameSession) -> Unit)?
) : YearHeaderSessionAdapter<HeaderAdapterObject>() {

    /** Modes whose sessions have no details page: no details icon and no tap. */
    private val modesWithoutDetails = listOf(
        GameMode.DRIVING_CHALLENGE,
        GameMode.LONG_DRIVE,
        GameMode.CAPTURE_THE_FLAG,
        GameMode.POINTS_GAME,
        GameMode.GO_FISH,
        GameMode.PRECISION_SERIES,
        GameMode.CLOSEST_TO_PIN,
        GameMode.VIRTUAL_GOLF,
        GameMode.APPROACH_CHALLENGE
    )

    override val items: List<HeaderAdapterObject> = buildList {
        var currentYear = 0
        for (game in rawList.sortedByDescending { it.timestamp }) {
            if (game.year != currentYear) {
                add(HeaderGameStatsAdapterObject(game.year))
                currentYear = game.year
            }
            add(GameSessionStatsItem(game))
        }
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun isHeader(item: HeaderAdapterObject): Boolean = item is HeaderGameStatsAdapterObject

    override fun bindSession(view: View, item: HeaderAdapterObject) {
        if (item !is GameSessionStatsItem) return
        val gameSession = item.gameSession
        val value = when (scoreType) {
            PerformanceScoreType.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
            ScoreTypeDefaults.TARGETS_HIT -> gameSession.pgaShowGameDetailsData!!.targetsHitPercent().toDouble()
            ScoreTypeDefaults.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
            else -> gameSession.score
        }
        view.findViewById<TextView>(R.id.session_score).text = scoreUtil.buildSpanned(scoreUtil.makeFormatted(value, scoreType, mode))

        // A tee badge shows only for assessment and driving challenge sessions that carry a tee.
        val teeId = gameSession.teeId
        val tee = view.findViewById<View>(R.id.session_tee)
        if ((mode != GameMode.ASSESSMENT && mode != GameMode.DRIVING_CHALLENGE) || teeId == null) {
            tee.visibility = View.GONE
        } else {
            tee.visibility = View.VISIBLE
            val teeColor = parseTeeColor(teeId)
            view.findViewById<TextView>(R.id.session_tee_label).setText(
                when (teeColor) {
                    TeeType.BLUE -> R.string.blue_tee_label
                    TeeType.WHITE -> R.string.white_tee_label
                    else -> R.string.black_tee_label
                }
            )
            val badge = view.findViewById<ImageView>(R.id.session_tee_badge)
            val colorRes = when (teeColor) {
                TeeType.BLUE -> R.color.game_details_blue_tee_color
                TeeType.WHITE -> R.color.colorGoldCourse
                else -> R.color.colorPrimaryDark
            }
            badge.imageTintList = ColorStateList.valueOf(badge.context.getColor(colorRes))
        }

        view.findViewById<TextView>(R.id.session_name).text = item.name
        bindDate(view, gameSession.timeStampAsDate)

        val details = view.findViewById<ImageView>(R.id.session_details)
        if (mode !in modesWithoutDetails) {
            details.visibility = View.VISIBLE
            view.setOnClickListener { listener?.invoke(gameSession) }
        } else {
            details.visibility = View.GONE
            // Rows are recycled, so an earlier session's tap is cleared.
            view.setOnClickListener(null)
        }
    }

    /** The year, and the score column's name: a fixed one for long drive and closest to the pin. */
    override fun bindHeader(view: View, item: HeaderAdapterObject) {
        if (item !is HeaderGameStatsAdapterObject) return
        val yearView = view.findViewById<TextView>(R.id.year_title)
        yearView.text = yearView.context.getString(R.string.year_template, item.year.toString())
        val scoreTypeView = view.findViewById<TextView>(R.id.score_type_title)
        val scoreTypeRes = when {
            mode == GameMode.LONG_DRIVE -> R.string.total
            mode == GameMode.CLOSEST_TO_PIN -> R.string.average
            scoreType == PerformanceScoreType.ASSESSMENT_SCORE -> R.string.score_summary
            else -> ScoreLabelResolver.labelsFor(scoreType).labelResId
        }
        scoreTypeView.text = scoreTypeView.context.getString(scoreTypeRes).uppercase(Locale.ROOT)
    }
}
