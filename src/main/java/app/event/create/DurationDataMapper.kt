package app.event.create

import org.threeten.bp.LocalDate

/**
 * Builds the [DurationData] for the selected dates of the [CreateEventViewModel].
 */
class DurationDataMapper(private val viewModel: CreateEventViewModel) {
    suspend operator fun invoke(startDate: LocalDate, endDate: LocalDate): DurationData {
        val range = Pair(startDate, endDate)
        // The flag is read on every call, so each new range picks up its current value.
        val datePickerEnabled = viewModel.featureFlags.isEnabled("create_private_event_date_picker_enabled")
        // Flags a range whose end lies beyond the start shifted by 90
        val isTooLong = endDate.isAfter(startDate.plusDays(90L))
        // The create button stays disabled while isTooLong is set.
        return DurationData(range, isTooLong, isDatePickerEnabled = datePickerEnabled)
    }
}
