package app.account3

import app.mvi.Callback
import app.mvi.ViewState
import signup.EmailState

/*
 * EmailSignupViewModel's contract (the change-email step that takes the new address,
 * ChangeEmailSetNewFragment): its states and intents.
 */

/** What the step shows. */
sealed interface EmailSignupUiState : ViewState

/** The address is being saved. */
data class LoadingEmailState(val email: EmailState) : EmailSignupUiState

/** The new address is saved. */
object EmailSaved : EmailSignupUiState

/** What the user does on the step: [ValidateEmail] as they type, [SaveEmail] on save. */
sealed interface EmailSignupIntent : Callback

/** Where the save stands. */
enum class LoadState { IDLE, LOADING, DONE }
