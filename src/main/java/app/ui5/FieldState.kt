package app.ui5

import app.validation.ErrorText

/** A form field: its value, and what the field's checks made of it. */
data class FieldState<T>(val value: T, val validation: ValidationState)

/** What a form field's checks made of its value. */
sealed interface ValidationState

/** Checked, and no rule is broken. */
object ValidationStateValid : ValidationState

/** The checks are running. */
object ValidationStateLoading : ValidationState

/** Not valid yet (not given or not checked): there is no message to show. */
object ValidationStateInvalid : ValidationState

/** Checked: [errors] are the messages of the rules the value broke. */
data class ValidationStateError(val errors: List<ErrorText>) : ValidationState
