package app.golf.ui

import org.threeten.bp.LocalDate

/** The create-event form's date-range picker while it is shown: the range it starts from. */
data class ModalDateRangePickerState(val startDate: LocalDate, val endDate: LocalDate)
