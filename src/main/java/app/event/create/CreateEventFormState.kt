package app.event.create

/**
 * isCreateButtonEnabled is stored with the form, not computed from it here.
 */
data class CreateEventFormState(
    val data: EventData,
    val configuration: EventConfiguration,
    val termsAndConditionChecked: Boolean,
    val isCreateButtonEnabled: Boolean
)

/** The view model's name for the form's state. */
typealias FormState = CreateEventFormState
