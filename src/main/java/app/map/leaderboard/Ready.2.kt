/*
 * Loaded leaderboard state: the ranges, a per-country map, the favorite range id and the active
 * country filter.
 */
package app.map.leaderboard

import app.model.Country
import app.model.ParcelableComparable
import app.model.Range

data class Ready(
  val ranges: List<Range>,
  val countryTreeMap: Map<Country, Int>,
  val favoriteRangeId: Int,
  val countryFilter: ParcelableComparable,
): LeaderboardSignalState
