package app.validation

import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.ui5.ValidationState
import app.ui5.ValidationStateError
import app.ui5.ValidationStateValid

/** A validation service's result (EnumLabels.validate) as a form field holds it: valid, or the broken rules' messages. */
fun InputState.toValidationState(): ValidationState = when (this) {
    is ErrorInputState -> ValidationStateError(items.map { it as ErrorText })
    else -> ValidationStateValid
}
