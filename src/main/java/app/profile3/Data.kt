package app.profile3

import org.threeten.bp.OffsetDateTime as Timestamp

/**
 * lastVisitedText holds a Timestamp, not text, despite its name.
 */
internal data class Data(
    val lastVisitedText: Timestamp,
    val rangeName: String,
    val shotsTraced: Int,
    val gamesPlayed: Int,
) : RecapState
