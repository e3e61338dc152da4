/*
 * Holds optional joined and lastResult instants plus a required list of included leaderboard keys.
 */
package app.event

import org.threeten.bp.Instant

data class UserParticipation(
    val joined: Instant?,
    val lastResult: Instant?,
    val includedInLeaderboardKeys: ArrayList<String>
)
