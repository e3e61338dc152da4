/*
 * Effect that opens the game mode dialog with the current mode selected.
 */
package app.event.create

import com.dralatia.library.enums.GameMode

data class ShowSelectGameModeDialog(val gameMode: GameMode) : CreateEventEffect
