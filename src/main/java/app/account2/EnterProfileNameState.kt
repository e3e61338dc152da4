package app.account2

import app.forms.CheckBoxState
import app.forms.TextFieldState
import app.mvi.ViewState

/**
 * Immutable state; change a field or checkbox by copy() with a replacement.
 */
data class EnterProfileNameState(
  val profileNameFieldState: TextFieldState,
  val marketingCheckBoxState: CheckBoxState,
  val privacyPolicyCheckBoxState: CheckBoxState,
) : ViewState {
  companion object {
    /** Before the page's first intent: no name, nothing ticked. */
    val NoOp = EnterProfileNameState(TextFieldState(), CheckBoxState(), CheckBoxState())
  }
}
