/*
 * Pairs an event id with optional user participation and optional event details.
 */
package app.event

data class UserEventFragment(
    val id: String,
    val userParticipation: UserParticipation?,
    val eventDetails: EventDetails?
)
