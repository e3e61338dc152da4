/*
 * Carries the input state produced by checking an e-mail address, as a welcome result.
 */
package app.account2

import app.ui.style.InputState

data class EmailValidationResult2(val result: InputState) : WelcomeResult {
    override fun toString() = "EmailValidationResult(result=$result)"
}
