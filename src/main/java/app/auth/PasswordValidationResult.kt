/*
 * Wraps a password check's InputState for sending on the validation channel.
 */
package app.auth

data class PasswordValidationResult(val result: InputState) : ServiceContainer
