package app.feature.stats

/** The game list's ask to show the mode's overview for the signed-in player ([userId], null when none is stored). */
data class ShowOverview(val userId: String?) : StatsNavigationEvent
