/*
 * Holds one participant's id, name and the time they registered.
 */
package app.event3

import org.threeten.bp.OffsetDateTime

data class EventParticipant(
    val id: String,
    val name: String,
    val registered: OffsetDateTime
)
