package app.score

import app.time.TimePoint
import com.dralatia.library.enums.GameMode

/**
 * Every field except the high-score list is nullable, so readers must handle absent stats.
 */
data class GameStat(
        val gameMode: GameMode?,
        val lastPlayed: TimePoint?,
        val allTimeBestScore: Double?,
        val allTimeBestHandicap: Float?,
        val avgPerformanceHandicap: Double?,
        val angryBirdsHighScores: List<AngryBirdsHighScores>
)
