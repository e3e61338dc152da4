package graphql

import org.threeten.bp.Instant

/** An event's participants, as the EventParticipants query selects them (ParticipantsAdapter). */
data class Participants(
    val participants: List<Participant>?
)

/** One participant: the player and when they joined. */
data class Participant(
    val userId: String,
    val profileName: String,
    val userParticipation: UserParticipation
)

/** When the participant joined the event; none if they have not. */
data class UserParticipation(
    val joined: Instant?
)
