package app.event.create

import app.golf.ui.ModalDateRangePickerState

/**
 * A function that combines the [CreateEventFormState] and [ModalDateRangePickerState] into [CreateEventViewState].
 */
object CreateEventFormDateRangeFunction {
    suspend operator fun invoke(
        formState: CreateEventFormState,
        dateRangePickerState: ModalDateRangePickerState?,
    ): CreateEventViewState {
        // A null picker state passes through as is, because the picker mapper returns null while
        // the picker is hidden.
        return CreateEventViewState(
            formState = formState,
            dateRangePickerState = dateRangePickerState
        )
    }
}
