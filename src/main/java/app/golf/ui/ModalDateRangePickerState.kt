package app.golf.ui

import org.threeten.bp.LocalDate

/** The create-event form's date-range picker while it is shown: the range it starts from, and the first day it offers. */
data class ModalDateRangePickerState(val initialSelectedDates: Pair<LocalDate, LocalDate>, val minimumSelectableDate: LocalDate)
