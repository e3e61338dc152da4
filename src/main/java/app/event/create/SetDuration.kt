/*
 * Interaction carrying start and end dates; their order is not checked here.
 */
package app.event.create

import org.threeten.bp.LocalDate

data class SetDuration(val startDate: LocalDate, val endDate: LocalDate) : CreateEventInteraction
