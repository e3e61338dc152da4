/*
 * Leaderboard action holding the game mode, time period, group and location that together pick one
 * scoreboard.
 */
package leaderboard2

import app.model.LeaderboardLocation
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import com.dralatia.library.enums.GameMode

data class GoToScoreboard(
    val gameMode: GameMode,
    val timePeriod: TimePeriod,
    val group: LeaderboardGroup,
    val location: LeaderboardLocation
) : LeaderboardAction
