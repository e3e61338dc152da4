package manageevent

import app.event.profile.EventPlayerProfile
import app.mvi.Callback
import app.mvi.UiEffect
import app.mvi.ViewState

/** What the user does on the manage-registration screen. */
sealed interface ManageEventIntent : Callback {
    object OnUnregister : ManageEventIntent
    object OnTermsClicked : ManageEventIntent
    object OnInfoClicked : ManageEventIntent
    object OnUnregisterConfirmClicked : ManageEventIntent
}

/** What the screen does for the view model: leave, open the terms, show a dialog or an error. */
sealed interface ManageEventEffect : UiEffect {
    object NavigateUp : ManageEventEffect
    object ShowEventRegistrationInfo : ManageEventEffect
    object ShowUnregisterDialog : ManageEventEffect
}

data class OpenUrlEffect(val url: String) : ManageEventEffect

data class ErrorEffect(val error: Throwable) : ManageEventEffect

/** The overlay the screen shows: none, loading, or the event couldn't be loaded. */
enum class ManageEventErrorType { NONE, LOADING, ERROR }

/**
 * The registration: the player's event profile, whether the player is registered, whether the
 * event still takes an unregistration (it hasn't ended), and the overlay.
 */
data class ManageEventViewState(
    val approachData: EventPlayerProfile? = null,
    val isRegistered: Boolean = false,
    val canUnregister: Boolean = false,
    val errorType: ManageEventErrorType = ManageEventErrorType.LOADING,
) : ViewState
