package app.completeprofile2

import androidx.lifecycle.viewModelScope
import app.account.ProfileField
import app.account.UserRepository
import app.analytics.events.ProfileCompletedEvent
import app.course.PermissionChecker
import app.dralatia.mappers.Gender
import app.model.CompleteProfileUpdate
import app.shots.flow.ViewModelBase
import app.ui7.toDisplayModel
import analytics3.AnalyticsTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Coordinates the steps of the complete profile flow and submits the collected data once the
 * last step is done.
 */
class CompleteProfileCoordinator(
    private val profileRepository: UserRepository,
    private val tracker: AnalyticsTracker,
    private val permissionsRepository: PermissionChecker
) : ViewModelBase<CompleteProfileCoordinatorState, CompleteProfileAction, ServiceContainer>() {

    /**
     * The steps of this flow, leaving out profile fields that are already filled in.
     */
    private val steps = profileRepository.getProfileFields().let { completeFields ->
        ProfileField.values().mapNotNull { field ->
            field.takeIf { it !in completeFields }?.let { missingField ->
                when (missingField) {
                    // NAME never becomes a step, so a missing name neither adds a step nor holds
                    // up submission. Steps keep the order of ProfileField.values().
                    ProfileField.EMAIL_AND_PROFILE_NAME -> null
                    ProfileField.STANCE -> Selection.STANCE
                    ProfileField.SKILL -> Selection.SKILL
                    ProfileField.BIRTH_YEAR_AND_GENDER -> Selection.BIRTH_YEAR_AND_GENDER
                }
            }
        }
    }

    override val state = MutableStateFlow(
        CompleteProfileCoordinatorState(
            overlayState = OverlayState.IDLE,
            ballNavigationState = steps.size.let { size ->
                when (size) {
                    // With one step or none there is nothing to move between, so the balls are
                    // hidden. For example, 3 steps start as VisibleBalls(0, 3).
                    0, 1 -> HiddenBalls
                    else -> VisibleBalls(0, size)
                }
            },
            showSkillLevelInfo = false
        )
    )

    /**
     * Data entered in the steps so far. It is only sent to the server once the last step is done.
     */
    private var draft = CompleteProfileUpdate(
        stance = null,
        skill = null,
        birthDate = null,
        gender = Gender.NONE
    )

    init {
        // Expects at least one missing field, because steps.first() throws when steps is empty.
        viewModelScope.launch {
            // Tells the UI which step to show first
            sendEffect(SetupNavGraph(steps.first()))
        }
    }

    suspend fun handleEvent(event: CompleteProfileAction) {
        handleAction(event)
    }


    /**
     * Changes only the overlay part of the state.
     */
    internal suspend fun setOverlayState(overlayState: OverlayState) {
        state.emit(state.value.copy(overlayState = overlayState))
    }


    /**
     * Sends all data collected so far to the server, then finishes the flow.
     *
     * A quit can leave the server unaware of any data at all the user has told us!
     */
    private suspend fun submitProfile() {
        // Without a cached user id nothing is sent and the loading overlay is never shown.
        val userId = profileRepository.userCache.getUserEmail() ?: return

        setOverlayState(OverlayState.LOADING)
        val result = profileRepository.updateUserProfile(userId, draft)

        // On failure, hide the loading state and show the error
        result.exceptionOrNull()?.let { exception ->
            setOverlayState(OverlayState.IDLE)
            sendEffect(ShowErrorDialog(exception))
            return
        }
        // Only reached on success, since a failure returned above.
        val user = result.getOrThrow()
        val player = user.toDisplayModel(permissionsRepository.hasLocationPermission())

        // Identify and track happen only after the server accepted the draft.
        tracker.identifyUser(player)
        tracker.track(ProfileCompletedEvent(draft))

        // Hides the loading state
        setOverlayState(OverlayState.IDLE)

        sendEffect(NavigationEvent.FINISHED)
    }


    private suspend fun advanceToNextStep(previous: Selection) {
        // After the last step getOrNull gives null and the profile is submitted. For example, with
        // [STANCE, SKILL], SKILL gives index 1 + 1 = 2, so the result is null.
        val nextStep = steps.getOrNull(steps.indexOf(previous) + 1)

        if (nextStep == null) {
            submitProfile()
        } else {
            sendEffect(ClubSpec(nextStep))
        }

    }


    /**
     * Handles the actions sent by the steps of the flow.
     */
    override suspend fun handleAction(action: CompleteProfileAction) {
        when (action) {
            is SelectionStep -> {
                val selection = action.selection
                val towards = steps.indexOf(selection)

                // Only steps that are part of this flow move the ball navigation
                if (towards != -1) {
                    state.emit(
                        state.value.copy(
                            ballNavigationState = steps.size.let { size ->
                                when (size) {
                                    0, 1 -> HiddenBalls
                                    else -> VisibleBalls(towards, size)
                                }
                            },
                            showSkillLevelInfo = (selection == Selection.SKILL)
                        )
                    )
                }
            }
            is ChoiceStep -> {
                // Asks the user whether they want to quit
                setOverlayState(OverlayState.SHOW_QUIT_DIALOG)
            }
            is StanceStep -> {
                // The draft is updated before advancing, so a submit from the last step sends this
                // value.
                draft = draft.copy(stance = action.stance)
                advanceToNextStep(Selection.STANCE)
            }
            is AddSkillLevelCompleted -> {
                draft = draft.copy(skill = action.skill)
                advanceToNextStep(Selection.SKILL)
            }
            is EditPlayerProfileCompleted -> {
                draft = draft.copy(
                    birthDate = action.birthDate,
                    gender = action.gender
                )

                advanceToNextStep(Selection.BIRTH_YEAR_AND_GENDER)
            }
            NavigationStep.QUIT_DISMISSED -> {
                // The user chose not to quit, so the quit dialog is hidden
                setOverlayState(OverlayState.IDLE)
            }
            NavigationStep.QUIT_CONFIRMED -> {
                // Quit the flow
                sendEffect(NavigationEvent.EXIT)
            }
        }
    }
}
