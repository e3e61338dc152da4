/*
 * Event choosing the time period the leaderboard covers.
 */
package leaderboard2

import app.dralatia.mappers.TimePeriod

data class SetTimePeriod(val timePeriod: TimePeriod) : LeaderboardEvent
