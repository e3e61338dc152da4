/*
 * Emits a loading marker, fetches the session's location-source stats, then emits them as a loaded
 * state.
 */
package leaderboard2

import app.wifi.LoadedState
import app.wifi.LoadingState
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitResult(
    input: FlowCollector<Any?>,
    session: LeaderboardViewModel,
) {
    input.emit(LoadingState())
    val result = session.locationSource.fetchStats()
    input.emit(LoadedState(result))
}
