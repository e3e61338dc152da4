/*
 * Init action carrying the game mode to initialize with.
 */
package app.feature.stats

import com.dralatia.library.enums.GameMode

data class InitByGameMode(
    val gameMode: GameMode,
) : InitAction
