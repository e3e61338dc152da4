package app.eventjoin

/** The terms checkbox of a registration form: unticked, ticked, or unticked and marked as an error. */
enum class CheckboxState { Unchecked, Checked, Error }
