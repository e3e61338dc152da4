package app.account2

import app.validation.ErrorText
import validation.ErrorInputState

/** A broken rule's report, as a one-time code's check gives it (ValidationFailureState). */
typealias ValidationError = ErrorText

/** The reports of a failed check's broken rules. */
val ErrorInputState.errors: List<ValidationError> get() = items.filterIsInstance<ErrorText>()
