package app.leaderboard

import android.content.Context
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.helpers.DistanceType
import com.dralatia.library.view.model.Score
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * A leaderboard score as the game mode shows it (HTML: the value big and bold, the unit small), in
 * the player's distance unit: MultiTypeHolder's case 28 (the R8-merged holder stays out), taken in
 * place for the leaderboard's game-mode cards.
 */
class LeaderboardScoreFormatter(private val context: Context, private val distanceType: DistanceType) {

    fun formatScore(gameMode: GameMode, score: Score): String = when (gameMode.ordinal) {
        // Rounded down before formatting: 3.179 shows as "3.17".
        4 -> "<big><b>" + DecimalFormat("0.00").format(
            BigDecimal.valueOf(score.scoreValue).setScale(2, RoundingMode.FLOOR).toDouble()) + "</big></b>"
        5 -> if (score.scoreValue <= 0.054) {
            // A hole in one shows its label, with the count when there is more than one.
            val label = context.getString(R.string.hole_in_one)
            if (score.scoreCounter > 1) "<big><b>$label</b> (x${score.scoreCounter})</big>" else "<big><b>$label</b>"
        } else when (distanceType) {
            DistanceType.METRIC -> formatMeters(score.scoreValue)
            DistanceType.YARDS -> formatYards(score.scoreValue)
            DistanceType.YARDS_FEET_INCHES -> {
                // 39.3701 inches per metre; a zero part is left out.
                val totalInches = (score.scoreValue * 39.3701).roundToLong()
                val feet = totalInches / 12
                val inches = totalInches % 12
                listOfNotNull(
                    if (feet > 0L) "<big><b>$feet'</big></b>" else null,
                    if (inches > 0L) "<big><b>$inches\"</big></b>" else null,
                ).joinToString(" ")
            }
        }
        3 -> if (distanceType == DistanceType.METRIC) formatMeters(score.scoreValue) else formatYards(score.scoreValue)
        2 -> "<big><b>" + score.scoreValue.roundToInt() + "</b></big>"
        0, 1 -> ""
        else -> "<big><b>" + score.scoreValue.roundToInt() + "</b></big> <small>" + context.getString(R.string.unit_points) + "</small>"
    }

    private fun formatMeters(value: Double) =
        "<big><b>" + DecimalFormat("0.00").format(value) + "</big></b> <small>" + context.getString(R.string.unit_meters) + "</small>"

    // 1.09361 yards per metre: 100 m shows as "109.36".
    private fun formatYards(value: Double) =
        "<big><b>" + DecimalFormat("0.00").format(value * 1.09361) + "</big></b> <small>" + context.getString(R.string.unit_yards) + "</small>"
}
