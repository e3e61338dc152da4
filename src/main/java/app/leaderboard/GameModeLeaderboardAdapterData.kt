package app.leaderboard

import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.Score

/**
 * Adapter data for a game mode leaderboard entry showing rank and score.
 */
data class GameModeLeaderboardAdapterData(
    val gameMode: GameMode,
    val rank: Int?,
    val score: Score?,
    val showRank: Boolean,
) : SectionAdapterObject(gameMode.name, 0)
