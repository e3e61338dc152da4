/*
 * Event date range and limits; defaults span today to seven days later by the system clock, with a
 * 90-day maximum.
 */
package app.event.create

import org.threeten.bp.LocalDate

data class DurationData(
  val duration: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now().plusDays(7L),
  val isEventTooLong: Boolean = false,
  val maxLengthDays: Int = 90,
  val isDatePickerEnabled: Boolean = false,
)
