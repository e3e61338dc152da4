/*
 * Drives the skill-level screen. The profile and a loading phase live in two flows that combine
 * into one eagerly shared SkillLevelState. Actions either send one-off events such as dialogs and
 * edit requests, or run refreshSkillLevel. That method moves the loading phase to LOADING, and
 * after a successful update that changes the skill level it shows DONE for one second before
 * returning to IDLE.
 */
package app.account3

import analytics3.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.account.UserRepository
import app.account.userEmail
import app.events3.ChangeHandicapEvent
import app.model.HandicapSkill
import app.model.SkillLevelSkill
import app.shots.flow.ViewModelBase
import app.ui7.addSkillInfoRows
import app.handicap2.HandicapState
import java.math.BigDecimal
import app.mvi.Callback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SkillLevelViewModel(
    private val repository: UserRepository,
    private val tracker: AnalyticsTracker
) : ViewModelBase<SkillLevelState, Callback, ResultMarker>() {

    /**
     * Seeded from the user cache; refreshSkillLevel replaces it with the profile the repository
     * returns.
     */
    private val skillState = MutableStateFlow(repository.userCache.skill)
    private val loadingState = MutableStateFlow(SkillLoadingState.IDLE)

    /**
     * Started eagerly so uiState.value is current even before the screen collects, which the
     * tertiary action relies on; the initial value repeats the two seeds.
     */
    val uiState: StateFlow<SkillLevelState> = combine(
        skillState,
        loadingState
    ) { skill, loading ->
        SkillLevelState(skill, loading)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        SkillLevelState(repository.userCache.skill, SkillLoadingState.IDLE)
    )

    override val state get() = uiState

    override suspend fun handleAction(callback: Callback) {
        when (callback) {
            StateConstants.tertiary -> {
                // SkillLevelSkill profiles get the warning (ErrorStateSingleton) instead of the dialog. A null or
                // other profile opens it with the default handicap.
                send(
                    when (val s = uiState.value.skill) {
                        is HandicapSkill -> ShowEnterHandicapDialog(s.handicap)
                        is SkillLevelSkill -> ErrorStateSingleton.instance
                        else -> ShowEnterHandicapDialog(HandicapState.defaultValue)
                    }
                )
            }

            is UpdateHandicap -> {
                refreshSkillLevel(callback.handicap)
            }

            // Reads the user cache directly, not skillState, and sends nothing unless that profile
            // is a SkillLevelSkill.
            StateConstants.primary -> {
                val skill = repository.userCache.skill
                if (skill is SkillLevelSkill) {
                    send(EditSkillLevel(skill))
                }
            }

            // Opens the dialog with the default handicap whatever the current profile is.
            StateConstants.secondary -> {
                send(ShowEnterHandicapDialog(HandicapState.defaultValue))
            }
        }
    }

    /**
     * Each return path sets loadingState back to IDLE; the changed-level path does so only after
     * its delay.
     */
    suspend fun refreshSkillLevel(handicap: BigDecimal) {
        loadingState.emit(SkillLoadingState.LOADING)

        val email = repository.userCache.userEmail ?: run {
            loadingState.emit(SkillLoadingState.IDLE)
            return
        }
        // Captured before the update so the new level can be compared afterwards; null when no
        // profile is loaded, so any loaded level then counts as a change.
        val oldSkillLevel = skillState.value?.skillLevel

        val result = repository.updateSkillLevel(email, handicap)
        val error = result.exceptionOrNull()
        if (error != null) {
            send(UpdateHandicapError(error))
            loadingState.emit(SkillLoadingState.IDLE)
            return
        }

        // The failure case returned above, so this call does not throw here.
        val newProfile = result.getOrThrow()
        tracker.addSkillInfoRows(newProfile)
        tracker.track(ChangeHandicapEvent(handicap))

        skillState.emit(newProfile)

        // Animate loading state transitions
        if (oldSkillLevel == newProfile?.skillLevel) {
            loadingState.emit(SkillLoadingState.IDLE)
        } else {
            loadingState.emit(SkillLoadingState.DONE)
            // Keeps DONE visible for 1000 ms while the coroutine suspends, then settles on IDLE.
            delay(1000)
            loadingState.emit(SkillLoadingState.IDLE)
        }
    }
}
