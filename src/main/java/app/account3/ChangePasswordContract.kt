package app.account3

import app.mvi.Callback
import app.mvi.UiEffect
import app.validation.ErrorText
import validation.ErrorInputState

/*
 * The current-password step of a password change (RequiredFieldViewModel): its intents, its one
 * effect and the state that carries a broken rule. The other states are the AuthStateMarker
 * singletons: signed out = nothing checked yet, signed in = the password was refused, loading = the
 * field passed its checks.
 */

typealias AsyncState = AuthStateMarker

/** What the current-password step sends its view model. */
sealed interface AllClubsHost : Callback

/** The button: sign in again with [password] to prove it is the current one. */
data class TryLogin(val password: String) : AllClubsHost

/** Checks [password] against the field's rules (it must be given). */
data class ValidatePasswordField(val password: String) : AllClubsHost

/** The password was right: the new-password step opens for [email]. */
data class GoToChangePasswordEnterNew(val email: String) : UiEffect

/** The field broke [errors], in the rules' order. */
data class PasswordValidationError(val errors: List<ErrorText>) : AuthStateMarker

/** The broken rules' texts of a check's result. */
val ErrorInputState.error: List<ErrorText> get() = items.filterIsInstance<ErrorText>()
