package app.leaderboard

import com.dralatia.library.enums.GameMode
import org.threeten.bp.OffsetDateTime as Timestamp

/**
 * lastPlayed and both all-time bests are nullable, so readers must handle missing values.
 */
data class StatsGameModeObject(
    val gameMode: GameMode,
    val lastPlayed: Timestamp?,
    val allTimeBestScore: Double?,
    val allTimeBestHandicap: Float?,
)
