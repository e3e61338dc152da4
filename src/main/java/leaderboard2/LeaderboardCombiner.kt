/*
 * Merges three list states into one leaderboard view state, and holds two smaller combiners for
 * other view models. combineLeaderboards builds a list only when all three inputs are loaded and
 * succeeded. It joins the challenge and game-mode items and orders them by the key itemPosition
 * returns for each item, given itemOrder and the group items. A failure in any input sends a
 * network-error action and falls back to the initial state. The other two functions bundle their
 * inputs, and the event one also clears its refreshing flag.
 */
package leaderboard2

import app.feature.stats.ClubDetailState
import app.feature.stats.PracticeStatsViewModel
import app.event3.EventScoreList
import app.event3.RangeEvent2
import app.wifi.InitialState
import app.wifi.ListState
import app.wifi.LoadedState
import app.wifi.LoadingState
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.stats.mypractice.scoretype.ScoreTypeSelection
import com.dralatia.library.view.model.Club
import app.model.Game
import event.leaderboard.result.EventLeaderboardViewModel

@Suppress("UNCHECKED_CAST")
suspend fun LeaderboardViewModel.combineLeaderboards(
    challenges: ListState,
    gameModeData: GameModeData,
    groups: ListState
): LeaderboardState {
    // A list needs all three inputs loaded. Otherwise any loading input wins: loaded challenges
    // with loading groups give LoadingState, and anything else gives InitialState.
    val listState: ListState = if (challenges is LoadedState && gameModeData.data is LoadedState && groups is LoadedState) {
        val challengeResult = challenges.data as Result<List<Any>>
        val gameModeResult = (gameModeData.data as LoadedState).data as Result<List<Any>>
        val groupResult = groups.data as Result<List<Any>>
        val challengeError = challengeResult.exceptionOrNull()
        val gameModeError = gameModeResult.exceptionOrNull()
        val groupError = groupResult.exceptionOrNull()
        // the first failure wins, in the order challenges, game modes, groups
        val result: Result<List<Any>> = when {
            challengeError != null -> Result.failure(challengeError)
            gameModeError != null -> Result.failure(gameModeError)
            groupError != null -> Result.failure(groupError)
            else -> {
                // Group items never enter the output list. They only feed the sort key.
                val groupItems = groupResult.getOrThrow()
                val orderOf = this::itemOrder
                // sortedWith is stable, so items with equal keys keep their order, with challenges
                // first and game modes after.
                Result.success(
                    (challengeResult.getOrThrow() + gameModeResult.getOrThrow())
                        .sortedWith(compareBy<Any> { item -> itemPosition(item, orderOf, groupItems) })
                )
            }
        }
        val error = result.exceptionOrNull()
        val list = if (error == null) {
            result.getOrThrow()
        } else {
            // Instead of a loaded failure, the error goes out as an action and the state collapses
            // to InitialState.
            sendAction(ShowNetworkError(error))
            null
        }
        if (list != null) {
            LoadedState(list)
        } else {
            InitialState()
        }

    } else if (challenges is LoadingState || gameModeData.data is LoadingState || groups is LoadingState) {
        LoadingState()
    } else {
        InitialState()
    }
    return LeaderboardState(gameModeData.configuration, listState)

}

suspend fun EventLeaderboardViewModel.combineEventLeaderboards(
    event: RangeEvent2,
    locations: EventScoreList,
    categories: LeaderboardCategory
): Triple<RangeEvent2, EventScoreList, LeaderboardCategory> {
    // Clears the refreshing flag each time the three sources produce a combination.
    refreshing.emit(false)
    return Triple(event, locations, categories)
}

suspend fun PracticeStatsViewModel.combineClubStats(
    gameMode: ScoreTypeSelection,
    list: List<Game>,
    selectedClub: Club,
): ClubDetailState {
    // The summary is computed from the games for the selected score type, while the club is passed
    // on as given.
    return ClubDetailState(gameMode, selectedClub, this.computeSummary(list, gameMode))

}
