/*
 * Screen state carrying the InputState produced by checking an email.
 */
package app.account2

import app.ui.style.InputState
import app.mvi.ViewState

data class EmailValidationResult(
    val result: InputState
) : ViewState
