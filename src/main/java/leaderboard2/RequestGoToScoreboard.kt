/*
 * Event asking to open an item's scoreboard, noting whether it came from range details.
 */
package leaderboard2

import app.leaderboard.SectionAdapterObject

data class RequestGoToScoreboard(
    val item: SectionAdapterObject,
    val fromRangeDetails: Boolean
) : LeaderboardEvent
