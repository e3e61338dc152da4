/*
 * Builds GameModeSelectorViewModel straight from a SavedStateHandle holding selectedGameMode,
 * collects its states and effects in the view model's scope, and idles the main looper so the
 * collectors have run before each check. Picking a mode should update the selected mode and emit
 * exactly one SetGameModeSelected. A handle without the argument makes construction throw.
 */
package app.gamemode2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.dralatia.library.enums.GameMode
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Creating an event: the game mode picker keeps the chosen mode and hands it back to the form. */
@RunWith(RobolectricTestRunner::class)
class GameModeSelectorViewModelTest {

    @Test
    fun pickingAModeSelectsItAndReportsIt() {
        val viewModel = GameModeSelectorViewModel(SavedStateHandle(mapOf("selectedGameMode" to GameMode.LONG_DRIVE)))
        val states = mutableListOf<GameModeSelectorState>()
        val effects = mutableListOf<SetGameModeSelected>()
        // Every state is kept; the last one stands for the current selection.
        viewModel.viewModelScope.launch { viewModel.state.collect { states += it } }
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        // Lets the launched collectors and any posted work run before the first state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GameMode.LONG_DRIVE, states.last().selectedGameMode)

        viewModel.onAction(SelectGameMode(GameMode.VIRTUAL_GOLF))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(GameMode.VIRTUAL_GOLF, states.last().selectedGameMode)
        // Exactly one effect: the mode passed in at construction emits none.
        assertEquals(listOf(SetGameModeSelected(GameMode.VIRTUAL_GOLF)), effects)
    }

    @Test
    fun theModeArgumentIsRequired() {
        val error = assertThrows(IllegalArgumentException::class.java) { GameModeSelectorViewModel(SavedStateHandle()) }
        // The message names the missing selectedGameMode key.
        assertEquals("Required argument \"selectedGameMode\" is missing and does not have an android:defaultValue", error.message)
    }
}
