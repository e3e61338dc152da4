/*
 * Starts two independent coroutines when created: one checks whether the app version is the
 * latest, and the other refreshes coach data. Failures become ShowError effects, and an outdated
 * version sends the UpdateRequired effect. The screen state is just whether the coach assignments
 * flow is non-empty. The view model accepts no actions.
 */
package app.auth

import app.account.UserRepository
import androidx.lifecycle.viewModelScope
import coach.CoachEffect
import coach.CoachRepository
import coach.CoachViewState as CoachUiState
import coach.ShowClose as UpdateRequired
import app.wifi.RequestHelpers.Companion.throwIfCancelled as rethrowIfCancelled
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.shots.flow.ViewModelBase
import session.SessionRepository
import usecase.CoachUseCase

class CoachViewModel(
    private val profileRepository: UserRepository,
    private val sessionRepository: SessionRepository,
    private val coachRepository: CoachRepository,
    coachUseCase: CoachUseCase,
) : ViewModelBase<CoachUiState, Nothing, CoachEffect>() {

    init {
        viewModelScope.launch {
            fetchCoachStatus()
        }
        viewModelScope.launch {
            fetchCoachData()
        }
    }

    /**
     * Collected eagerly with an initial value of false. Because catch sits after the emptiness
     * check, an upstream error sends ShowError and ends the flow, so the last emitted state
     * remains.
     */
    override val state: StateFlow<CoachUiState> = coachUseCase.repository.assignments
        .map { it.isNotEmpty() }
        .catch { sendEffect(ShowError(it)) }
        .map { CoachUiState(it) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CoachUiState(false),
        )

    private suspend fun fetchCoachStatus() {
        sessionRepository.isLatestVersion()
            .onFailure {
                sendEffect(ShowError(it))
            }
            .onSuccess {
                // Only a successful false result triggers the update effect.
                if (it.not()) sendEffect(UpdateRequired)
            }
    }

    private suspend fun fetchCoachData() {
        // runCatching also traps coroutine cancellation, so the result passes through
        // rethrowIfCancelled before any failure is turned into an effect.
        val result = runCatching { coachRepository.refresh() }
        result.rethrowIfCancelled()
        result.onFailure {
            sendEffect(ShowError(it))
        }
    }

    override suspend fun handleAction(
        action: Nothing,
    ) = Unit
}
