package event.leaderboard.result

import app.mvi.ViewState

/** What the event leaderboard result screen shows: [Loading] until the first [Loaded]. */
sealed interface ResultUiState : ViewState

/** Nothing loaded yet. */
object Loading : ResultUiState
