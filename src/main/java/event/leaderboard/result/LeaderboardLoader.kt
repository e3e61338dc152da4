package event.leaderboard.result

import app.ui5.ListBuilder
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
    // The spinner stays on until combine produces its first value.
    refreshing.emit(true)
    val eventFlow = ListBuilder.observeEvent(eventRepository, eventId)
    // Scores are fetched once; a failure throws and surfaces as ShowError.
    val scoresFlow = flowOf(eventRepository.getScores(eventId, categoryId).getOrThrow())
    // An empty name results when there is no category list or no matching id.
    val categoryNameFlow = ListBuilder.observeEvent(eventRepository, eventId).map { event ->
        event.categorys?.find { it.id == categoryId }?.name ?: ""
    }
    // The event, its scores and the category name are merged into one UI state.
    emit.emitAll(
        combine(eventFlow, scoresFlow, categoryNameFlow) { event, scores, categoryName ->
            refreshing.value = false
            val leaderboardEntries = scores.map {
                scoreMapper.map(
                    it
                )
            }.let { ArrayList(it) }
            // With no current-user entry, rank is -1, score null and name empty.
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
