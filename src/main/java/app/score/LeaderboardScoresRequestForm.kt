/*
 * Request parameters for a leaderboard page: game mode, group, time period and location are
 * required, while configurationSetting may be null.
 */
package app.score

import app.messaging.CounterPanelBinding
import app.model.LeaderboardLocation
import app.dralatia.mappers.LeaderboardGroup
import app.dralatia.mappers.TimePeriod
import com.dralatia.library.enums.GameMode

data class LeaderboardScoresRequestForm(
        val gameMode: GameMode,
        val leaderboardGroup: LeaderboardGroup,
        val timePeriod: TimePeriod,
        val leaderboardLocation: LeaderboardLocation,
        val configurationSetting: CounterPanelBinding?
)
