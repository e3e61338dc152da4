/*
 * Drives a range picker. The state starts as loading with no ranges, a range-list action loads
 * clubs and switches the state to idle, and choosing a range records it and navigates by its type.
 * Confirming later turns the recorded range into a configuration, so a selection must come first.
 */
package app.listeners

import androidx.lifecycle.viewModelScope
import app.config.ConfigMapper
import app.course.UserClubRepository
import app.model.Range
import app.shots.flow.ViewModelBase
import app.viewmodel.Callback
import app.viewmodel.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal class RangeSelectorViewModel(
    private val rangeRepository: UserClubRepository,
    private val configMapper: ConfigMapper,
) : ViewModelBase<ViewState, Callback, ValueListener>() {

    private val selectedRangeFlow: MutableStateFlow<Range?> = MutableStateFlow(value = null)
    private val uiStateFlow: MutableStateFlow<ViewState> = MutableStateFlow(
        value = MultipleRangesSelectorState(
            ranges = emptyList(),
            overlayState = OverlayState.LOADING,
        ),
    )

    override val state: StateFlow<ViewState> = uiStateFlow

    override suspend fun handleAction(listener: Callback) {
        // Every action must be an ItemListener; any other type makes this cast throw.
        listener as ItemListener
        when (listener) {
            is ServiceContainer -> navigate(destination = GoToHome)
            is SelectRange -> {
                selectedRangeFlow.value = listener.selectedRange
                // Auto-scoring ranges go to QR scanning, elite-scoring ranges go to ClubSpec, and
                // every other type goes to the hybrid selector.
                val destination = when (listener.selectedRange.rangeType) {
                    RangeType.AUTO_SCORING -> GoToScanQrCode(listener.selectedRange)
                    RangeType.ELITE_SCORING -> ClubSpec
                    else -> GoToHybridRangeSelector(listener.selectedRange)
                }
                navigate(destination = destination)
            }

            is InitialiseRangeList -> {
                // Loading runs in its own coroutine, so handleAction returns before the list
                // arrives.
                viewModelScope.launch {
                    // On failure an error effect is sent and the state stays loading.
                    val ranges = rangeRepository.cacheClubs(listener.rangeIds).getOrElse { exception ->
                        sendEffect(ShowError(exception))
                        return@launch
                    }

                    uiStateFlow.emit(
                        MultipleRangesSelectorState(
                            ranges = ranges,
                            overlayState = OverlayState.IDLE,
                        ),
                    )
                }
            }

            // Without an earlier selection this does nothing.
            ConfirmSelection ->
                selectedRangeFlow.value?.let { selectedRange ->
                    val configuration = configMapper.toConfiguration(selectedRange)
                    navigate(destination = GoToTRH(configuration))
                }
        }
    }
}
