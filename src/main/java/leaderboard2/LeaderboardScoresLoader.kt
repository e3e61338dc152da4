/*
 * Emits a loading state tagged with the pending configuration, then the per-mode leaderboards
 * loaded for its location, group and time period. On success, each entry of
 * GameMode.leaderboardGameModes becomes one adapter entry in that order. On failure, Result.map
 * passes the failure through unchanged.
 */
package leaderboard2

import app.leaderboard.GameModeLeaderboardAdapterData
import app.wifi.LoadedState
import app.wifi.LoadingState
import com.dralatia.library.enums.GameMode
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<GameModeData>.loadLeaderboardScores(
    pendingConfiguration: LeaderboardConfiguration,
    owner: LeaderboardViewModel
) {
    emit(GameModeData(pendingConfiguration, LoadingState()))
    emit(
        GameModeData(
            pendingConfiguration,
            LoadedState(
                owner.loadLeaderboardsForModes(
                    location = pendingConfiguration.location,
                    group = pendingConfiguration.group,
                    timePeriod = pendingConfiguration.timePeriod
                )
                    .map { leaderboards ->
                        GameMode.leaderboardGameModes
                            .map { gameMode ->
                                val hasScore = leaderboards.containsKey(gameMode)
                                val score = leaderboards[gameMode]
                                // The displayed rank is one-based, so a stored rank of 0 shows as
                                // 1. With no score, rank and score are null. hasScore can still be
                                // true if the key maps to null.
                                if (score != null) {
                                    GameModeLeaderboardAdapterData(
                                        gameMode,
                                        score.rank + 1,
                                        score,
                                        hasScore
                                    )
                                } else {
                                    GameModeLeaderboardAdapterData(gameMode, null, null, hasScore)
                                }
                            }
                    }
            )
        )
    )
}
