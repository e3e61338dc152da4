package app.gamemode2

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.deferred.FlowSourceLambda
import app.flow.FlowKt
import app.flow.SharingStrategies
import app.shots.flow.ViewModelBase
import com.dralatia.library.enums.GameMode
import contract.Callback
import errors.NoWhenBranchException
import java.io.Serializable

class GameModeSelectorViewModel(
    savedStateHandle: SavedStateHandle,
) : ViewModelBase() {

    /**
     * Runs before selectedModeState is initialized, so a missing argument fails here rather than
     * in the read below.
     */
    init {
        if (!savedStateHandle.a.containsKey("selectedGameMode")) {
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

    val selectedModeState = FlowKt.mutableStateFlow(
        savedStateHandle.b<GameMode>("selectedGameMode")
            ?: throw IllegalArgumentException("Argument \"selectedGameMode\" is marked as non-null but was passed a null value")
    )

    /**
     * Until the source emits, the state shows CLOSEST_TO_PIN whatever argument was passed.
     */
    override val uiState = FlowKt.stateIn(
        FlowSourceLambda(selectedModeState, 6),
        viewModelScope,
        SharingStrategies.standard,
        GameModeSelectorState(
            selectedGameMode = GameMode.CLOSEST_TO_PIN
        )
    )

    override suspend fun onEvent(event: Callback) {

        // Any Callback other than SelectGameMode throws ClassCastException here, before the when
        // is reached.
        val eventType = event as SelectGameMode

        when (eventType) {
            is SelectGameMode -> {

                val gameMode = eventType.gameMode

                // State is set before the effect is sent, so it already holds gameMode when the
                // effect goes out.
                selectedModeState.value = gameMode

                sendEffect(SetGameModeSelected(gameMode))
            }
            else -> throw NoWhenBranchException(0)
        }
    }
}
