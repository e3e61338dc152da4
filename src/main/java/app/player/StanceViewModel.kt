/*
 * Manages the player's stance. stanceFlow starts from the stored stance, and from init onward
 * StanceCollector turns each new value into screen state. Choosing a stance updates stanceFlow
 * first and then saves it through the repository. On success it records analytics; on failure it
 * sends an error effect and restores the previous stance.
 */
package app.player

import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.events3.ChangeStanceEvent
import app.shots.flow.ViewModelBase
import app.ui7.EnumLabels
import com.dralatia.library.enums.Stance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StanceViewModel(private val repository: UserRepository, private val tracker: AnalyticsTracker) :
    ViewModelBase<PlayerState, SelectStance, ShowNetworkErrorDialog2>() {
    val stanceState = MutableStateFlow<PlayerState>(IdleState.instance)
    private val stanceFlow = MutableStateFlow(repository.getStance())

    override val state: StateFlow<PlayerState>
        get() = stanceState

    init {
        stanceFlow
            .onEach(StanceCollector(this)::collect)
            .launchIn(viewModelScope)
    }

    override suspend fun handleAction(intent: SelectStance): Unit = when (intent) {
        is SelectStance -> setStance(intent.stance)
    }

    private suspend fun setStance(stance: Stance) {
        val currentStance = stanceFlow.value

        // Picking the current stance again returns before any save or tracking.
        if (currentStance == stance) return

        // The new stance shows at once, before the save finishes.
        stanceFlow.emit(stance)

        repository.updateStance(stance = stance)
            .onSuccess { newStance ->
                tracker.setUserProperty("Stance" to EnumLabels.stanceToString(newStance))
                tracker.track(ChangeStanceEvent(newStance))
            }.onFailure {
                sendEffect(ShowNetworkErrorDialog2(it))

                // Roll back to the stance that was active before the failed update
                stanceFlow.emit(currentStance)
                // The collector ignores NONE, so going back to NONE has to reset the state
                // directly.
                if (currentStance == Stance.NONE) stanceState.value = IdleState.instance
            }
    }
}
