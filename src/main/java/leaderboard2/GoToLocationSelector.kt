/*
 * Leaderboard action carrying the current location, possibly null, for the selector.
 */
package leaderboard2

import app.model.LeaderboardLocation

data class GoToLocationSelector(val location: LeaderboardLocation?) : LeaderboardAction
