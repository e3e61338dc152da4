/*
 * Holds the hole selector's screen state by combining holes loaded once from the repository with a
 * selected id taken from the navigation argument. Selecting a hole updates that id and sends
 * SetHoleSelected, and a load failure sends ShowError.
 */
package app.ui.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import holes.VirtualHoleRepository as SessionRepository
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class HoleSelectorViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: SessionRepository,
) : ViewModelBase<VirtualHoleSelectorState, SelectHole, FragmentUiEffect>() {

    private val selectedHoleIdState: MutableStateFlow<String?>

    /**
     * This runs before the state initializer below because Kotlin initializes in declaration
     * order, and combine needs this flow to be assigned already.
     */
    init {
        // The navigation argument is required and has no default value.
        if (!savedStateHandle.contains("selectedHoleId")) {
            throw IllegalArgumentException("Required argument \"selectedHoleId\" is missing and does not have an android:defaultValue")
        }
        selectedHoleIdState = MutableStateFlow(savedStateHandle.get<String>("selectedHoleId"))
    }

    /** Combines the loaded holes with the currently selected hole id. */
    override val state: StateFlow<VirtualHoleSelectorState> =
        combine(
            flow {
                // combine emits nothing until this load finishes, so until then state keeps the
                // empty initial value.
                emit(repository.loadConfigurations())
            },
            selectedHoleIdState,
            ::VirtualHoleSelectorState,
        )
            .catch { process(ShowError(it)) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, VirtualHoleSelectorState(emptyList(), null))

    override suspend fun handleAction(event: SelectHole) {
        when (event) {
            is SelectHole -> {
                // StateFlow skips an equal value, so picking the same hole again leaves state
                // unchanged but still sends the effect.
                selectedHoleIdState.value = event.holeId
                process(SetHoleSelected(event.holeId))
            }
        }
    }
}
