/*
 * Screen state for the mode selector: the chosen mode plus a fixed list of four offered modes.
 * availableModes sits outside the constructor, so equals and copy ignore it.
 */
package app.gamemode2

import com.dralatia.library.enums.GameMode
import app.mvi.ViewState

data class GameModeSelectorState(
    val selectedGameMode: GameMode,
) : ViewState {
    val availableModes = listOf(
        GameMode.VIRTUAL_GOLF,
        GameMode.APPROACH_CHALLENGE,
        GameMode.LONG_DRIVE,
        GameMode.CLOSEST_TO_PIN
    )
}
