/*
 * Game mode summary with nullable last-played time, best score and best handicap.
 */
package app.leaderboard

import com.dralatia.library.enums.GameMode
import org.threeten.bp.OffsetDateTime

data class StatsGameModeObject(
    val gameMode: GameMode,
    val lastPlayed: OffsetDateTime?,
    val allTimeBestScore: Double?,
    val allTimeBestHandicap: Float?,
)
