/*
 * The current user's entry for the banner; its rank is a list index, or -1 when absent.
 */
package event.leaderboard.result

import app.coroutine.DistanceText

data class UserScoreBanner(
    val name: String,
    val score: DistanceText?,
    val rank: Int
)
