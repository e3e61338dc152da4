/*
 * Turns leaderboard actions into one eagerly started StateFlow that begins as Loading. Each
 * Configuration2 pushed into the shared flow cancels any running load through transformLatest and
 * runs leaderboardLoader again. The refreshing flag is merged in afterwards, so a Loaded state's
 * refreshing field can change without a reload, while load errors become ShowError effects.
 */
package event.leaderboard.result

import androidx.lifecycle.viewModelScope
import app.mvi.Callback
import app.data.EventRepository
import app.shots.flow.ViewModelBase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

// Data loading
class EventLeaderboardViewModel(
    val eventRepository: EventRepository,
    val scoreMapper: ScoreMapper
) : ViewModelBase<ResultUiState, Callback, ResultEffect>() {

    val configurationFlow = MutableSharedFlow<Configuration2>()
    val refreshing = MutableStateFlow(false)

    override val state: StateFlow<ResultUiState> = combine(
        configurationFlow
            .transformLatest { configuration ->
                emitAll(
                    flow<ResultUiState> { leaderboardLoader(this, configuration) }
                        .catch {
                            // A failing load never reaches the loader's combine block that clears
                            // the flag, so it is cleared here.
                            refreshing.value = false
                            sendEffect(ShowError(it))
                        }
                )
            }
            .catch { sendEffect(ShowError(it)) },
        refreshing
    ) { state, isRefreshing ->
        if (state is Loaded) state.copy(refreshing = isRefreshing) else state
    }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            Loading
        )

    override suspend fun handleAction(action: Callback) {
        // Any Callback that is not a LeaderboardAction makes this cast throw ClassCastException.
        when (val leaderboardAction = action as LeaderboardAction) {
            is SetConfiguration -> {
                configurationFlow.emit(Configuration2(leaderboardAction.eventId, leaderboardAction.categoryId))
            }
            OnStart -> {
                sendEffect(StartEffect)
            }
            is OnPullRefresh -> {
                // A pull refresh emits the same kind of configuration, so it reloads through the
                // same path as the first load.
                configurationFlow.emit(Configuration2(leaderboardAction.eventId, leaderboardAction.categoryId))
            }
        }
    }
}
