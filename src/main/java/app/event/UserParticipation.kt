package app.event

import Mi.f_2

/**
 * joined and lastResult may be null; the key list itself is never null.
 */
data class UserParticipation(
    val joined: f_2?,
    val lastResult: f_2?,
    val includedInLeaderboardKeys: ArrayList<String>
)
