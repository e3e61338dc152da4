/*
 * Leaderboard signal that sets the country filter, which may be null.
 */
package app.map.leaderboard

import app.model.ParcelableComparable

data class SetCountryFilter(val filter: ParcelableComparable?): LeaderboardSignal
