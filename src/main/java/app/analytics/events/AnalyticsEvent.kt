package app.analytics.events

import models.NamedProperties

/**
 * A screen event with no properties, named by its kind: 18 is sent when the map of all ranges
 * opens (HomeRangeViewModel), 16 when the range and game-mode leaderboards open (leaderboard2.LeaderboardViewModel),
 * 17 when a range's details ask for directions (HomeRangeViewModel2), 28 when the back end takes a forgotten
 * password's code (ValidateOneTimeCode); on the GDO sign-in page (LoginViewModel) 22 for e-mail instead,
 * 23 for the GDO login, 27 for the GDO registration.
 */
class AnalyticsEvent(private val kind: Int) : NamedProperties {
    override val name: String
        get() = when (kind) {
            16 -> "Open Leaderboard"
            17 -> "Get Directions"
            18 -> "Open Range Map"
            22 -> "GDO Page Email Login"
            23 -> "GDO Page Login"
            27 -> "GDO Page Register"
            28 -> "Password Reset Code Verified"
            else -> throw IllegalArgumentException("Unknown screen event $kind")
        }

    override val properties: Map<String, Any?>? get() = null
}
