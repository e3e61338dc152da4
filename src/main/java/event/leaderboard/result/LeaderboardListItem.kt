/*
 * One leaderboard row, whose rank is already shifted to start at one.
 */
package event.leaderboard.result

import app.coroutine.DistanceText

data class LeaderboardListItem(
    val name: String,
    val score: DistanceText?,
    val rank: Int,
    val isCurrentUser: Boolean,
)
