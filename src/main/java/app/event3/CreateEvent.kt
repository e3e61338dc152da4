package app.event3

import app.config.EventConfiguration
import app.time.EventTime

/**
 * Only description and the two times may be null; name and configuration are required.
 */
data class CreateEvent (
    val name: String,
    val description: String?,
    val configuration: EventConfiguration,
    val startTime: EventTime?,
    val endTime: EventTime?
)
