/*
 * One-shot effect that the selector view model sends after it stores a newly selected mode.
 */
package app.gamemode2

import com.dralatia.library.enums.GameMode
import app.mvi.UiEffect

data class SetGameModeSelected(val gameMode: GameMode) : UiEffect
