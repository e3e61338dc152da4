package validation

import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.validation.ErrorText
import signup.EmailSignupState

/** A check's result as an e-mail field's state: valid when no rule found anything, else its messages. */
fun InputState.toSignupState(): EmailSignupState = when (this) {
    is ErrorInputState -> EmailSignupState.Invalid(items.map { (it as ErrorText).text })
    else -> EmailSignupState.Valid
}
