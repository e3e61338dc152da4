/*
 * Describes the event sent when a game mode leaderboard is opened, turning the chosen mode, group
 * filter, time period, location and entry point into display strings. The name is fixed, and the
 * property map is built once from the constructor values, so copy() builds a fresh map.
 */
package app.events2

import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.RangeLeaderboardLocation
import app.model.CountryLeaderboardLocation
import app.model.GlobalLeaderboardLocation
import app.model.LeaderboardLocation
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import models.NamedProperties
import shared.getGameModeName

data class OpenGameModeLeaderboardEvent(
  val gameMode: GameMode,
  val leaderboardGroup: LeaderboardGroup,
  val timePeriod: TimePeriod,
  val leaderboardLocation: LeaderboardLocation,
  val fromRangeDetails: Boolean
) : NamedProperties {
  override val name = "Open Game Mode Leaderboard"
  /**
   * Location becomes "Global" for a global location, the country code for a country one, and the
   * range name for a range one, or an empty string when that name is null. Any other
   * LeaderboardLocation subtype throws NoWhenBranchMatchedException while the map is built, so
   * construction fails.
   */
  override val properties: Map<String, String> = mapOf(
    "Game Mode" to getGameModeName(gameMode),
    "Filter" to when (leaderboardGroup) {
      // These strings are the reported Filter values, so editing one changes the data sent; ALL
      // reports "All Player".
      LeaderboardGroup.ALL -> "All Player"
      LeaderboardGroup.MEN -> "Men"
      LeaderboardGroup.LADIES -> "Ladies"
      LeaderboardGroup.JUNIORS -> "Juniors"
      LeaderboardGroup.BOYS -> "Boys"
      LeaderboardGroup.GIRLS -> "Girls"
      LeaderboardGroup.SENIORS -> "Seniors"
      LeaderboardGroup.SENIOR_MEN -> "Senior men"
      LeaderboardGroup.SENIOR_LADIES -> "Senior ladies"
      LeaderboardGroup.ADULTS -> "Adults"
      LeaderboardGroup.ADULT_MEN -> "Adult men"
      LeaderboardGroup.ADULT_LADIES -> "Adult ladies"
    },
    "Time Period" to when (timePeriod) {
      TimePeriod.DAY -> "Day"
      TimePeriod.WEEK -> "Week"
      TimePeriod.MONTH -> "Month"
      TimePeriod.ALL_TIME -> "All time"
    },
    "Location" to when (leaderboardLocation) {
      is GlobalLeaderboardLocation -> "Global"
      is CountryLeaderboardLocation -> leaderboardLocation.countryCode
      is RangeLeaderboardLocation -> leaderboardLocation.name.orEmpty()
      else -> throw NoWhenBranchMatchedException()
    },
    "Source" to if (fromRangeDetails) "Range Details" else "Leaderboard Tab"
  )
}
