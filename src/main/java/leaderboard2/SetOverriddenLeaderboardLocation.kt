/*
 * Event setting an overriding range location, where null is allowed.
 */
package leaderboard2

import com.dralatia.library.view.model.RangeLeaderboardLocation

data class SetOverriddenLeaderboardLocation(val location: RangeLeaderboardLocation?) : LeaderboardEvent
