/*
 * Combines the pending club selection, the pending mode selection and a filtered session source
 * into LoadedData, and emits each result to the view model's uiState. Each combined value fills in
 * a missing score type or hole count, refreshes sessions for the game mode and builds the session
 * list.
 */
package app.feature.stats

import app.coach.WrappedFlow
import app.flows.SessionFilter
import app.dralatia.mappers.HoleCount
import app.dralatia.mappers.PerformanceScoreType
import app.dralatia.mappers.ScoreType
import app.dralatia.mappers.ScoreTypeDefaults
import com.dralatia.library.enums.GameMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Collects/Observes down stream state changes and send out new events.
 */
class SessionStateCollector(
    private val viewModel: GameListViewModel
) {
    /**
     * Suspends for as long as the combined flow keeps being collected.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // The transform reruns whenever any of the three sources emits, so every change triggers a
        // fresh session refresh.
        val embedded = combine(
            viewModel.pendingClubSelection,
            viewModel.pendingModeSelection,
            SessionFilter(viewModel.selectedSession, 3),
            transform =  { scoreType, holeCount, config ->
                val mode = config.gameMode
                val selectedScore = scoreType ?: when (config.gameMode) {
                    // A null score type falls back by mode: ASSESSMENT and PGA_SHOW_GAME get their
                    // own defaults, other modes ScoreType.DEFAULT.
                    GameMode.ASSESSMENT -> PerformanceScoreType.ASSESSMENT_SCORE
                    GameMode.PGA_SHOW_GAME -> ScoreTypeDefaults.PERFORMANCE_HANDICAP
                    else -> ScoreType.DEFAULT
                }
                val selectedHoleCount = holeCount ?: when (mode) {
                    // Only VIRTUAL_GOLF gets a default hole count; other modes keep null.
                    GameMode.VIRTUAL_GOLF -> HoleCount.FULL_18
                    else -> null
                }
                val sessions = viewModel.gameRepository.refreshSessionsByMode(mode)
                val sessionList = viewModel.buildSessionList(sessions, mode, selectedHoleCount, config.defaultRangeName)
                LoadedData(
                    gameSessions = sessionList,
                    gameMode = mode,
                    scoreType = selectedScore
                )
            }
        )
        // collectLatest cancels an unfinished emit once a newer value arrives.
        WrappedFlow(17, embedded).collectLatest { s: LoadedData ->
            viewModel.uiState.emit(s)
        }
    }
}
