/*
 * Leaderboard command that carries a country value for the country selector.
 */
package app.map.leaderboard

import app.model.ParcelableComparable

data class GoToCountrySelector(val country: ParcelableComparable) : LeaderboardCommand
