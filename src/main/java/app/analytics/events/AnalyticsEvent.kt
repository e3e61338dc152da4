package app.analytics.events

import models.NamedProperties

/**
 * A screen event with no properties, named by its kind: 18 is sent when the map of all ranges
 * opens (HomeRangeViewModel), 16 when the range and game-mode leaderboards open (leaderboard2.LeaderboardViewModel),
 * 17 when a range's details ask for directions (HomeRangeViewModel2), 28 when the back end takes a forgotten
 * password's code (ValidateOneTimeCode).
 */
class AnalyticsEvent(private val kind: Int) : NamedProperties {
    override val name: String
        get() = when (kind) {
            16 -> "Open Leaderboard"
            17 -> "Get Directions"
            18 -> "Open Range Map"
            28 -> "Password Reset Code Verified"
            else -> throw IllegalArgumentException("Unknown screen event $kind")
        }

    override val properties: Map<String, Any?>? get() = null
}
