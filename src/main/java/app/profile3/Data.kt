package app.profile3

import org.threeten.bp.OffsetDateTime

/**
 * lastVisitedText holds an OffsetDateTime, not text, despite its name.
 */
internal data class Data(
    val lastVisitedText: OffsetDateTime,
    val rangeName: String,
    val shotsTraced: Int,
    val gamesPlayed: Int,
) : RecapState
