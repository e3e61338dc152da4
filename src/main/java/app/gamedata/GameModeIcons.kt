package app.gamedata

import com.dralatia.library.enums.GameMode

/**
 * The game modes the games page lists, in their display order: those the back end runs (a server
 * id) are available, those without one are still to come.
 */
object GameModeIcons {
    fun availableGameModes(): List<GameMode> = GameMode.entries.filter { it.serverId >= 0 }.sortedBy { it.displayIndex }

    fun comingSoonGameModes(): List<GameMode> = GameMode.entries.filter { it.serverId < 0 }.sortedBy { it.displayIndex }
}
