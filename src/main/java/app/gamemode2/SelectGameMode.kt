/*
 * Event carrying a chosen mode; the view model stores the mode and echoes it back as an effect.
 */
package app.gamemode2

import com.dralatia.library.enums.GameMode
import app.mvi.Callback

data class SelectGameMode(val gameMode: GameMode) : Callback
