/*
 * Immutable input for creating an event: a name, an optional description and optional times, plus
 * a configuration.
 */
package app.event3

import app.config.CreateEventConfiguration
import org.threeten.bp.OffsetDateTime

data class CreateEvent (
    val name: String,
    val description: String?,
    val configuration: CreateEventConfiguration,
    val startTime: OffsetDateTime?,
    val endTime: OffsetDateTime?
)
