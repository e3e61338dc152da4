package app.event.create

import org.threeten.bp.LocalDate as g_2

/**
 * Interaction that carries the chosen start and end of the event.
 */
data class SetDuration(val startDate: g_2, val endDate: g_2) : CreateEventInteraction
