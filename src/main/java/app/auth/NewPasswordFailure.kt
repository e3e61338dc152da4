/*
 * Carries the error from a failed password change or email login.
 */
package app.auth

data class NewPasswordFailure(val error: Throwable) : ServiceContainer
