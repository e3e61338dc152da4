/*
 * Leaderboard command wrapping a ResolvableApiException, whose resolution the receiver can start.
 */
package app.map.leaderboard

import com.google.android.gms.common.api.ResolvableApiException

data class ResolveLocationSettings(val resolvable: ResolvableApiException) : LeaderboardCommand
