/*
 * Per-game-mode statistics; every field except the high-score list is nullable, so a missing stat
 * arrives as null.
 */
package app.score

import org.threeten.bp.ZonedDateTime
import com.dralatia.library.enums.GameMode

data class GameStat(
        val gameMode: GameMode?,
        val lastPlayed: ZonedDateTime?,
        val allTimeBestScore: Double?,
        val allTimeBestHandicap: Float?,
        val avgPerformanceHandicap: Double?,
        val angryBirdsHighScores: List<AngryBirdsHighScore>
)
