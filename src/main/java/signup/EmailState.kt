package signup

import app.form.EmptyState
import app.form.ErrorMessage
import app.form.ErrorState
import app.form.ErrorState2
import app.form.SuccessState
import app.form.UiState

/** An e-mail field's text ([value]) and where its check stands ([state]). */
data class EmailState(val value: String, val state: EmailSignupState)

/** Where the check of an e-mail address stands. */
sealed interface EmailSignupState {
    /** Not checked (the stored address, or nothing typed yet). */
    object Idle : EmailSignupState

    /** The check runs. */
    object Validating : EmailSignupState

    /** The address may be used. */
    object Valid : EmailSignupState

    /** The check's messages (not an address, or in use). */
    data class Invalid(val messages: List<String>) : EmailSignupState

    /** How the text field shows it: plain, a spinner, a check mark, or the messages. */
    fun fieldState(): UiState = when (this) {
        Idle -> ErrorState2.INSTANCE
        Validating -> EmptyState.INSTANCE
        Valid -> SuccessState.INSTANCE
        is Invalid -> ErrorState(messages.map { ErrorMessage(it) })
    }
}
