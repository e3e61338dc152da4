/*
 * Pairs a distance value with the DistanceType that says how to read it.
 */
package app.map.leaderboard

import com.dralatia.library.view.helpers.DistanceType

data class RangeDistance(val distance: Long, val type: DistanceType)
