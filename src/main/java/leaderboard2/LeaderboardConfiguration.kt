/*
 * Time period, location and group that together decide which leaderboard scores are loaded.
 */
package leaderboard2

import app.model.LeaderboardLocation
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod

data class LeaderboardConfiguration(
    val timePeriod: TimePeriod,
    val location: LeaderboardLocation,
    val group: LeaderboardGroup
)
