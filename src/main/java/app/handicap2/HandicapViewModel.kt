/*
 * Turns skill-selection actions into button states and one-off effects. handleEvent casts each
 * callback to TeeShotData and passes it to handleAction, which either emits a ButtonController
 * state or sends an effect. A SkillSelected with submit set goes through submitHandicap, which
 * saves the skill through the repository and reports success or failure as an effect. The button
 * state lives in one MutableStateFlow that starts as Idle.
 */
package app.handicap2

import analytics3.AnalyticsTracker
import app.account.UserRepository
import app.mvi.Callback
import app.events2.AnalyticsEvent
import app.model.SkillLevelSkill
import app.shots.flow.ViewModelBase
import app.ui7.addSkillInfoRows
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HandicapViewModel(
    private val repository: UserRepository,
    private val tracker: AnalyticsTracker
) : ViewModelBase<ButtonController, TeeShotData, HandicapEffect>() {
    override val state: MutableStateFlow<ButtonController> = MutableStateFlow(ButtonController.Idle)

    suspend fun handleEvent(event: Callback) {
        // A callback that is not TeeShotData throws ClassCastException here.
        handleAction(event as TeeShotData)
    }

    override suspend fun handleAction(action: TeeShotData) {
        when (action) {
            is SkillSelected -> {
                if (action.submit) {
                    submitHandicap(action.skill)
                } else {
                    sendEffect(SkillChanged(action.skill))
                }
            }
            is SelectSkillLevel -> {
                state.emit(ButtonController.Enabled)
            }
            is GoToNextStepWithLevel -> {
                sendEffect(NavigateToNextStep(action.skillLevel))
            }
            RefreshSkill -> {
                state.emit(ButtonController.Disabled)
            }
        }
    }

    private suspend fun submitHandicap(skill: SkillLevelSkill) {
        // With no cached email the method returns before any state change, so the button keeps its
        // current state.
        val userId = repository.userCache.getUserEmail() ?: return

        state.emit(ButtonController.Loading)
        // Read before updateSkill so the previous level can be compared with the new one
        // afterwards.
        val oldSkill = repository.userCache.skill?.skillLevel

        val result = repository.updateSkill(userId, skill)
        when (val error = result.exceptionOrNull()) {
            null -> {
                // The saved state is only shown when the level actually changed
                if (oldSkill != skill.skillLevel) {
                    state.emit(ButtonController.Saved)
                    delay(1000)
                }

                tracker.addSkillInfoRows(skill)
                tracker.track(AnalyticsEvent.SkillLevelSelected(skill.skillLevel))

                sendEffect(SkillChanged(skill))
            }
            else -> {
                sendEffect(UpdateSkillError(error))
            }
        }
        // Reached after both success and error, so the button always leaves Loading once the
        // update finishes.
        state.emit(ButtonController.Enabled)
    }
}
