/*
 * Starts in the skill state and emits skill-step-done navigation whenever either skill completion
 * event arrives; the state itself never changes.
 */
package app.completeprofile2

import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableStateFlow

class SkillStepProcessor : ViewModelBase<SkillStepAction, ProfileStepState, ProfileStepNavigation>() {
    override val state = MutableStateFlow(ProfileStepState.SKILL)

    override suspend fun handleEvent(event: SkillStepAction) {
        when (event) {
            // Both completion variants are treated alike.
            SkillStepEvent.COMPLETE,
            SkillStepEvent.COMPLETE_ALT -> emit(ProfileStepNavigation.SKILL_STEP_DONE)
        }
    }
}
