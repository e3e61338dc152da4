/*
 * Result event wrapping a password InputState, printed as PasswordValidationResult.
 */
package app.account2

import app.ui.style.InputState

data class PasswordValidationResultEvent(val result: InputState) : SignInResult {
    override fun toString(): String = "PasswordValidationResult(result=$result)"
}
