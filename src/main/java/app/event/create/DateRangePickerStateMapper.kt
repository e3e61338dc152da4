package app.event.create

import Mi.g_2
import app.golf.ui.ModalDateRangePickerState

/**
 * Creates the picker state while the picker is shown, or null when it is hidden.
 */
class DateRangePickerStateMapper(private val viewModel: CreateEventViewModel) {
    suspend operator fun invoke(
        endDate: g_2,
        startDate: g_2,
        visible: Boolean,
    ): ModalDateRangePickerState? {
        // The parameters take the end date first, but the pair is still built start first, then
        // end.
        return if (visible) ModalDateRangePickerState(Pair(startDate, endDate), g_2.B(viewModel.clock)) else null
    }
}
