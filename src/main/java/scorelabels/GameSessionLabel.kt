/*
 * Builds the chart marker text for one game session point. It picks a score by score type, formats
 * it through ScoreFormatter, may append a hole-count game name, and puts the session's short
 * month-day date first. Entries whose data is not a GameSession give an empty string.
 */
package scorelabels

import android.content.Context
import com.github.mikephil.charting.data.Entry
import app.wifi.targetsHitPercent
import app.dralatia.mappers.ScoreTypeDefaults as GameScoreType
import app.dralatia.mappers.HoleCount
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.wifi.ScoreFormatter
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession

class GameSessionLabel(
    context: Context,
    val gameMode: GameMode,
    val scoreUtil: ScoreFormatter,
    val scoreType: ScoreType
) : ClubItem(context) {

    override fun formatLabel(data: Entry): String {
        var text = ""
        val gameSession = data.data
        if (gameSession is GameSession) {
            // Both handicap types read performanceHandicap. Targets hit uses the detail data's hit
            // percent, or 0.0 when that data is null. Any other type uses the raw score.
            val score = when(scoreType) {
                PerformanceScoreType.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
                GameScoreType.TARGETS_HIT -> gameSession.pgaShowGameDetailsData?.let {
                    it.targetsHitPercent().toDouble()
                } ?: 0.0
                GameScoreType.PERFORMANCE_HANDICAP -> gameSession.performanceHandicap
                else -> gameSession.score
            }
            text = scoreUtil.formatText(score, scoreType, gameMode)
            val time = gameSession.timeStampAsMonthDayShort
            // Only virtual golf sessions whose hole set maps to a known HoleCount get the game
            // name appended.
            if (gameMode == GameMode.VIRTUAL_GOLF && gameSession.holeSet != null) {
                val holeCount = HoleCount.fromValue(gameSession.holeSet!!)
                if (holeCount != null) {
                    text += " • ${context.getString(holeCount.gameNameResId)}"
                }
            }

            // The result reads date, then score, then the optional hole name, all joined by
            // bullets.
            text = "$time • $text"

        }
        return text
    }

}
