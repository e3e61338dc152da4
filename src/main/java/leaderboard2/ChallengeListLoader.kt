/*
 * Emits a loading state, then a loaded state wrapping the storage result, with each challenge
 * turned into a leaderboard item and the failure case passed through.
 */
package leaderboard2

import app.leaderboard.ChallengeLeaderboardItem
import app.wifi.ListState
import app.wifi.LoadedState
import app.wifi.LoadingState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ListState>.loadChallengeList(owner: LeaderboardViewModel) {
    emit(LoadingState())
    emit(
        LoadedState(
            owner.storage.execute().map { it.map { challenge -> ChallengeLeaderboardItem(challenge) as Any } }
        )
    )
}
