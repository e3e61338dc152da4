/*
 * A game stats action carrying a session; its toString omits the trailing 2 from the class name.
 */
package app.feature.stats

import com.dralatia.library.view.model.GameSession

data class GoToGameDetails2(val gameSession: GameSession) : UpdatePgaShowGameStatsAction {
    override fun toString(): String = "GoToGameDetails(gameSession=$gameSession)"
}
