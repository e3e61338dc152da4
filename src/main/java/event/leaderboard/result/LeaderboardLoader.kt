/*
 * Loads one event's leaderboard for a category and emits each resulting Loaded state into the
 * caller's collector. It sets the view model's refreshing flag on entry and clears it once a state
 * is built.
 */
package event.leaderboard.result

import util.getEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal suspend fun EventLeaderboardViewModel.leaderboardLoader(
    emit: FlowCollector<ResultUiState>,
    value: Configuration2
) {
    val (eventId, categoryId) = value
    refreshing.emit(true)
    val eventFlow = eventRepository.getEvent(eventId)
    // getScores runs once, and getOrThrow throws on failure, which ends this load and is caught in
    // the view model.
    val scoresFlow = flowOf(eventRepository.getScores(eventId, categoryId).getOrThrow())
    val categoryNameFlow = eventRepository.getEvent(eventId).map { event ->
        event.leaderboardCategories.find { it?.keyId == categoryId }?.name ?: ""
    }
    // The event, its scores and the category name are merged into one UI state.
    emit.emitAll(
        combine(eventFlow, scoresFlow, categoryNameFlow) { event, scores, categoryName ->
            refreshing.value = false
            // Repository ranks are shown plus one, so raw rank 0 displays as 1. A row counts as
            // the current user when its raw rank equals the user's raw rank.
            val leaderboardEntries = scores.eventScores.filterNotNull().map {
                LeaderboardListItem(
                    it.name, scoreMapper.formatDistance(it.score, it.scoreCount, event.gameMode), it.rank + 1, it.rank == scores.userScore?.rank
                )
            }.let { ArrayList(it) }
            // The banner rank is the list index of the first current-user row, so the top entry
            // gives 0. With no such row it is -1, with a null score and an empty name.
            val userScoreBanner = UserScoreBanner(
                rank = leaderboardEntries.indexOfFirst { it.isCurrentUser },
                score = leaderboardEntries.find { it.isCurrentUser }?.score,
                name = leaderboardEntries.find { it.isCurrentUser }?.name ?: ""
            )
            val eventName = event.name ?: ""
            Loaded(
                leaderboardEntries,
                userScoreBanner,
                eventName,
                event.status,
                categoryName,
                false
            )
        }
    )
}
