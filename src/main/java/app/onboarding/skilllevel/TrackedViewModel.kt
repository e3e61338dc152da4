/*
 * Resets the user's skills through the repository and reports the outcome as a one-off effect.
 * resetAccount hands a NoneIntent to onAction, and handleAction answers any incoming intent by
 * running processResult. The exposed state holds its initial value, since nothing here writes to
 * stateFlow.
 */
package app.onboarding.skilllevel

import app.account.UserRepository
import analytics3.AnalyticsTracker
import app.events3.ScreenActionEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TrackedViewModel @Inject constructor(
        private val repository: UserRepository,
        private val tracker: AnalyticsTracker,
) : app.shots.flow.ViewModelBase<ResetIntent, NoneIntent, SkillLevelAction>() {

    private val stateFlow = MutableStateFlow(ResetIntent.INSTANCE)

    override val state: StateFlow<ResetIntent>
        get() = stateFlow

    override suspend fun handleAction(intent: NoneIntent) {
        processResult()
    }

    /** The info page's confirmed reset ("reset_account"): the intent that runs it. */
    fun resetAccount() = onAction(NoneIntent.INSTANCE)

    private suspend fun processResult() {
        // On success, the analytics event is recorded before the SkillLevelIntent effect is sent;
        // on failure, only an ErrorState carrying the thrown error goes out, with no tracking.
        repository.resetSkills().onSuccess { profile ->
            tracker.track(ScreenActionEvent(10))
            sendEffect(SkillLevelIntent.INSTANCE)
        }.onFailure {
            sendEffect(ErrorState(it))
        }
    }

}
