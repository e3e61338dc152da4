/*
 * Immutable snapshot of the sign-up form: the three text fields' states, the marketing opt-in flag
 * and the privacy-policy checkbox state.
 */
package app.account2

import formfield.CheckBoxState
import formfield.TextFieldState
import app.mvi.ViewState

data class SignUpState(
    val emailFieldState: TextFieldState,
    val profileNameFieldState: TextFieldState,
    val passwordFieldState: TextFieldState,
    val isMarketingChecked: Boolean,
    val privacyPolicyCheckBoxState: CheckBoxState
) : ViewState
