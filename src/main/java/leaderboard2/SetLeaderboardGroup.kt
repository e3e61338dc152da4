/*
 * Event choosing which leaderboard group is shown.
 */
package leaderboard2

import app.dralatia.mappers.LeaderboardGroup

data class SetLeaderboardGroup(val leaderboardGroup: LeaderboardGroup) : LeaderboardEvent
