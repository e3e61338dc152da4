/*
 * Turns either completion event of the profile step into a single profile-step-done navigation
 * emission, while its state stays at the profile value.
 */
package app.completeprofile2

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow

class ProfileStepProcessor : ViewModelBase<StepAction, ProfileStepState, ProfileStepNavigation>() {
    override val state = MutableStateFlow(ProfileStepState.PROFILE)

    override suspend fun handleEvent(event: StepAction) {
        when (event) {
            // Both completion variants lead to the same result.
            StepEvent.COMPLETE_ALT, StepEvent.COMPLETE -> emit(ProfileStepNavigation.PROFILE_STEP_DONE)
        }
    }
}
