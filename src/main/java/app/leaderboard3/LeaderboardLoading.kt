package app.leaderboard3

import app.event3.RangeEvent2

/** The loaded leaderboard list, as the view model names it. */
typealias ContentState = LeaderboardList

/** Back from the leaderboard list. */
object CloseAction : UiIntent

/** Closes the leaderboard list. */
object CloseScreen : UiEffect

/** The info intent under the name the load coroutine sends it: the view model answers with the info dialog. */
val Loading: UiIntent get() = HideAction.hiddenInstance

internal fun LeaderboardViewModel.updateState(state: UiState) {
    mutableState.value = state
}

/**
 * The event's leaderboard categories, each with its tee, split into the user's own (the categories the
 * user is included in) and the others, in the event's order.
 */
internal suspend fun onLoadEvent(viewModel: LeaderboardViewModel, event: RangeEvent2): UiState {
    val tees = viewModel.repository.resolveTeeMap(event)
    val (mine, others) = event.leaderboardCategories.filterNotNull().partition { it.includedIn }
    return LeaderboardList(
        event,
        LeaderboardViewModel.mapCategories(mine.map { it to tees[it] }),
        LeaderboardViewModel.mapCategories(others.map { it to tees[it] }),
    )
}

/** A failed load is shown to the user; the state stays as it was. */
internal suspend fun onLoadError(viewModel: LeaderboardViewModel, error: Throwable) {
    viewModel.sendEffect(Error(error))
}
