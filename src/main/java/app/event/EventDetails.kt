/*
 * Holds one event's data as read and written by EventDetailsAdapter. It has ten non-null fields,
 * among them name, host, status, the three instants and the two lists. The other twelve are
 * nullable course, text, count and link fields.
 */
package app.event

import app.type.EventStatus
import app.type.HoleSet
import org.threeten.bp.Instant

data class EventDetails(
    val name: String,
    val host: Host,
    val status: EventStatus,
    val start: Instant,
    val end: Instant,
    val gameMode: String,
    val courseId: String?,
    val courseName: String?,
    val configurationId: String?,
    val holeSet: HoleSet?,
    val termsAndConditions: String?,
    val rules: String?,
    val numberOfPlayers: Int,
    val maxNumberOfPlayers: Int?,
    val coHost: String?,
    val link: String?,
    val description: String?,
    val prizes: String?,
    val sponsors: ArrayList<Sponsor>,
    val lastUpdate: Instant,
    val leaderboardCategories: ArrayList<LeaderboardCategory>,
    val imageUrl: String?
)
