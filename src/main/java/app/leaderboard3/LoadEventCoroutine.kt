/*
 * Loads an event as a flow and pushes a mapped state to the view model for each emission.
 */
package app.leaderboard3

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import util.getEvent

internal suspend fun loadEventCoroutine(viewModel: LeaderboardViewModel, eventId: String) {
    // catch handles failures only from getEvent and onLoadEvent, and then the flow stops.
    // Exceptions thrown by updateState are not caught.
    viewModel.eventRepository.getEvent(eventId)
        .map { event -> onLoadEvent(viewModel, event) }
        .catch { throwable -> onLoadError(viewModel, throwable) }
        .collect { state -> viewModel.updateState(state) }
}
