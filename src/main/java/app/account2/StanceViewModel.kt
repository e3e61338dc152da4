/*
 * Drives stance choice: the stored stance seeds selectedStance, and each value it takes passes
 * through StanceSelectionCoroutine into stanceState, the exposed state. Select actions replace the
 * stance, and OtherAction either submits it as an effect or shows idle when none is chosen.
 */
package app.account2

import androidx.lifecycle.viewModelScope
import com.dralatia.library.enums.Stance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.shots.flow.ViewModelBase
import app.account.UserRepository

class StanceViewModel(
    userRepository: UserRepository
) : ViewModelBase<OnboardingState, OnboardingIntent, SubmitResultsEvent>() {
    val stanceState = MutableStateFlow<OnboardingState>(LoadingState.INSTANCE)
    private val selectedStance = MutableStateFlow(userRepository.getStance())

    init {
        // The collection lives as long as viewModelScope, and a StateFlow drops a value equal to
        // its current one, so choosing the same stance again triggers nothing.
        selectedStance.onEach(StanceSelectionCoroutine(this)::invoke).launchIn(viewModelScope)
    }

    override val state get() = stanceState
    override suspend fun handleAction(action: OnboardingIntent) = when (action) {
        is SelectStanceAction -> selectedStance.emit(action.stance)
        is OtherAction -> when (val stance = selectedStance.value) {
            Stance.NONE -> stanceState.emit(IdleState.INSTANCE)
            else -> sendEffect(SubmitResultsEvent(stance))
        }
        else -> Unit
    }
}
