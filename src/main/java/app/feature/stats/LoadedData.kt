package app.feature.stats

import app.dralatia.mappers.ScoreType
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.GameSession

/**
 * The loaded game sessions for a game mode and score type.
 */
data class LoadedData(
    val gameSessions: Result<List<GameSession>>,
    val gameMode: GameMode,
    val scoreType: ScoreType
) : PgaShowGameStatsState {
    /**
     * The prefix is "Data", not the class name. gameSessions prints as a Result.
     */
    override fun toString(): String = "Data(gameSessions=$gameSessions, gameMode=$gameMode, scoreType=$scoreType)"
}
