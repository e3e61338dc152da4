/*
 * Keeps the selected game mode in a state flow seeded from the navigation argument and exposes it
 * as GameModeSelectorState. A SelectGameMode event updates the mode and emits a
 * SetGameModeSelected effect. Construction fails unless the argument is present and non-null.
 */
package app.gamemode2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.GameMode
import app.mvi.Callback
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class GameModeSelectorViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModelBase<GameModeSelectorState, Callback, SetGameModeSelected>() {

    init {
        // This block runs before selectedModeState is initialized, because Kotlin runs
        // initializers in declaration order, so a missing key reports this message and not the
        // null-value one.
        if (!savedStateHandle.contains("selectedGameMode")) {
            throw IllegalArgumentException("Required argument \"selectedGameMode\" is missing and does not have an android:defaultValue")
        }
        if (!Parcelable::class.java.isAssignableFrom(GameMode::class.java) &&
            !Serializable::class.java.isAssignableFrom(GameMode::class.java)
        ) {
            throw UnsupportedOperationException(
                GameMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    val selectedModeState = MutableStateFlow(
        savedStateHandle.get<GameMode>("selectedGameMode")
            ?: throw IllegalArgumentException("Argument \"selectedGameMode\" is marked as non-null but was passed a null value")
    )

    /**
     * Until the source emits, the state shows the mode that was passed as the argument.
     */
    override val state = selectedModeState.map { GameModeSelectorState(selectedGameMode = it) }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        GameModeSelectorState(
            selectedGameMode = selectedModeState.value
        )
    )

    /**
     * Only SelectGameMode events are handled; the mode is stored in state before the effect is
     * sent.
     */
    override suspend fun handleAction(event: Callback) {

        val eventType = event as SelectGameMode

        when (eventType) {
            is SelectGameMode -> {

                val gameMode = eventType.gameMode

                selectedModeState.value = gameMode

                sendEffect(SetGameModeSelected(gameMode))
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
