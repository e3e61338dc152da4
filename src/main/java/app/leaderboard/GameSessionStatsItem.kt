/*
 * Wraps a GameSession as a header adapter object; as a data class, its equality and hashing come
 * from gameSession alone, not from name.
 */
package app.leaderboard

import com.dralatia.library.view.model.GameSession

data class GameSessionStatsItem(
    val gameSession: GameSession
) : HeaderAdapterObject(1) {
    /**
     * A null displayName becomes an empty string.
     */
    val name: String = gameSession.displayName ?: ""

    override fun toString(): String {
        return "GameSessionGameStatsAdapterObject(" +
                "gameSession=$gameSession)"
    }
}
