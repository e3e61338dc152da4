package leaderboard2

/**
 * Counts a refresh, reads the stored location, then republishes it through clubMenuBinder.
 */
internal suspend fun awaitState(session: LeaderboardViewModel) {
    session.refreshFlow.value++
    val location = session.preferences.getLeaderboardLocation()
    session.clubMenuBinder.emit(location)
}
