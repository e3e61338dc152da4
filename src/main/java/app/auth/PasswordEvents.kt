package app.auth

/*
 * What PasswordSignupViewModel's validation channel carries: a new password's check
 * (PasswordValidationResult), then the change's outcome (PageLoader: stored and signed in with it;
 * NewPasswordFailure: refused).
 */

/** A password check's result, as the validation pipeline gives it. */
typealias InputState = app.ui.style.InputState

sealed interface ServiceContainer

/** The new password is stored and the user is signed in with it. */
object PageLoader : ServiceContainer
