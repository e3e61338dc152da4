/*
 * Holds a session recap card's preformatted text values and its click callback.
 */
package app.profile4

data class SessionRecapCardData(
    val lastVisit: String,
    val rangeName: String,
    val shotsTraced: String,
    val gamesPlayed: String,
    val onCardClick: () -> Unit,
)
