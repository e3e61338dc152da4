package app.analytics.screen

import app.ui7.getGameModeName
import com.dralatia.library.enums.GameMode
import models.NamedProperties

/**
 * A game mode's screen was opened (GameListViewModel sends "Overview"); the name is built from the
 * screen, as the other screen events' names read ("Open ...").
 */
class ScreenEvent(gameMode: GameMode, screen: String) : NamedProperties {
    override val name: String = "Open Game Mode $screen"
    override val properties: Map<String, Any?> = mapOf("Game Mode" to gameMode.getGameModeName())
}
