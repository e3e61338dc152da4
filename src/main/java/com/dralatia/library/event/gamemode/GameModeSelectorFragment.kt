/*
 * Shows the game mode picker and hands the chosen mode back to the screen that opened it. The
 * screen sends SelectGameModeEvent intents to the view model, and when the view model emits
 * SetGameModeSelectedEvent, onEffect stores its gameMode under "SELECT_GAME_MODE" and then
 * navigates up.
 */
package com.dralatia.library.event.gamemode

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import extensions.setSavedStateValue
import gamemodeselector.BaseGameModeSelectorFragment
import app.gamemode2.GameModeSelectorState
import app.gamemode2.GameModeSelectorViewModel
import app.gamemode2.SelectGameMode as SelectGameModeEvent
import app.gamemode2.SetGameModeSelected as SetGameModeSelectedEvent
import screens.GameModeSelectorScreen

internal class GameModeSelectorFragment :
    BaseGameModeSelectorFragment<GameModeSelectorViewModel, GameModeSelectorState, SelectGameModeEvent, SetGameModeSelectedEvent>() {

    override val targetClass = GameModeSelectorViewModel::class.java

    @Composable
    override fun render(state: GameModeSelectorState, onIntent: (SelectGameModeEvent) -> Unit) {
        GameModeSelectorScreen(state, onIntent)
    }

    override fun onEffect(effect: SetGameModeSelectedEvent) {
        with(effect) {
            // This write happens before navigateUp, while this fragment is still the current
            // destination, and any code reading the mode back must use this exact key string.
            setSavedStateValue("SELECT_GAME_MODE", gameMode)
            findNavController().navigateUp()
        }
    }
}
