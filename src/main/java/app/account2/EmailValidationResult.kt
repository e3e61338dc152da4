package app.account2

import app.inputvalidation.InputState

/**
 * View state wrapping the InputState from an email check.
 */
data class EmailValidationResult(
    val result: InputState
) : ViewState
