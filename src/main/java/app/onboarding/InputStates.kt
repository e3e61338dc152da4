package app.onboarding

import app.form.ErrorMessage
import app.form.ErrorState
import app.form.ErrorState2
import app.form.UiState
import app.ui.style.ErrorInputState
import app.ui.style.InputState
import app.validation.ErrorText

/** A field check's result as the form field shows it: its messages, or the field's plain look. */
fun InputState.toUiState(): UiState = when (this) {
    is ErrorInputState -> ErrorState(items.map { ErrorMessage((it as ErrorText).text) })
    else -> ErrorState2.INSTANCE
}
