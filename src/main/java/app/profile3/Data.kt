package app.profile3

import app.time.Timestamp

/**
 * lasVisitedText holds a Timestamp, not text, despite its name.
 */
internal data class Data(
    val lasVisitedText: Timestamp,
    val rangeName: String,
    val shotsTraced: Int,
    val gamesPlayed: Int,
) : RecapState
