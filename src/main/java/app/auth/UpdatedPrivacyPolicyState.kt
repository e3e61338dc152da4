/*
 * Screen state for the privacy policy page, holding its checkbox state.
 */
package app.auth

import app.mvi.ViewState
import formfield.CheckBoxState

data class UpdatedPrivacyPolicyState(val privacyPolicyCheckboxState: CheckBoxState) :
    ViewState
