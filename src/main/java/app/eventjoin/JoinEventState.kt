package app.eventjoin

import app.event.profile.EventPlayerProfile
import app.mvi.ViewState
import registration.LoadingState

/**
 * The join form: the player's event profile, whether the event has terms to agree to (and whether
 * they are agreed), whether Join can be pressed, whether the event is a private one, whether the
 * user joins anonymously, and what is loading.
 */
data class JoinEventState(
    val playerProfile: EventPlayerProfile? = null,
    val showTermsAndConditions: Boolean = false,
    val agreedCheckboxState: CheckboxState = CheckboxState.Unchecked,
    val joinEnabled: Boolean = false,
    val isPrivateEvent: Boolean = false,
    val anonymousParticipant: Boolean = false,
    val loadingState: LoadingState = LoadingState.Loading,
) : ViewState
