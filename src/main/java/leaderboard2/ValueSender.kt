/*
 * Publishes the given location to the session's clubMenuBinder and does nothing else.
 */
package leaderboard2

import app.model.LeaderboardLocation

internal suspend fun sendValue(
    session: LeaderboardViewModel,
    location: LeaderboardLocation,
) {
    session.clubMenuBinder.emit(location)
}
