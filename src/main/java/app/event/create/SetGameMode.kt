/*
 * Interaction carrying the game mode picked for the new event.
 */
package app.event.create

import com.dralatia.library.enums.GameMode

data class SetGameMode(val gameMode: GameMode) : CreateEventInteraction
