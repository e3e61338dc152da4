package leaderboard2

/**
 * Reads the stored location, then republishes it through clubMenuBinder.
 */
internal suspend fun awaitState(session: LeaderboardViewModel) {
    val location = session.preferences.getLeaderboardLocation()
    session.clubMenuBinder.emit(location)
}
