/*
 * Streams one game session's stats into the owning view model's state until the source flow
 * completes. When the club has a guid, it combines a cached observation for that club with two
 * loads from the repository. Otherwise it collects stats for the whole range. Each value is
 * filtered by the assessment category and then written into state.
 */
package app.feature.stats

import app.course.StatsRepository
import com.dralatia.library.enums.AssessmentCategory
import com.dralatia.library.view.model.Club
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class LoadGameStatsJob(
    val gameDetailsViewModel: GameStatsViewModel,
    val gameSessionId: String,
    val club: Club?,
    val assessmentCategory: AssessmentCategory
) {

    suspend fun run() {
        val repositoryHolder = gameDetailsViewModel.repository
        // A non-null guid selects the per-club path and smart-casts club.guid below. A null club
        // or null guid falls back to range-wide loading.
        val flowOfSessionData = if (club?.guid != null) {
            // The holder's statsRepository must really be a StatsRepository, or this cast throws
            // ClassCastException.
            val statsRepository =
                repositoryHolder.statsRepository as StatsRepository

            // combine emits nothing until all three sources have emitted once, and it re-emits
            // whenever any of them changes. For example, a null cache value with a first load
            // result X gives X.
            combine(
                statsRepository.statsCache.observeStats(gameSessionId, club.guid),
                flow { statsRepository.loadAndEmitFirstStats(this, gameSessionId) },
                flow { statsRepository.loadAndEmitSecondStats(this, gameSessionId) }
            ) { flow1, flow2, flow3 ->
                // Cached data wins over the freshly loaded stats
                flow1 ?: flow2 ?: flow3
            }
        } else flow { repositoryHolder.collectAllStatsFromRange(this, gameSessionId) }
        // The filter is applied to every emission before it reaches state, so the category stays
        // fixed for the lifetime of this job.
        flowOfSessionData
            .map { repositoryHolder.applyAssessmentCategory(it, assessmentCategory) }
            .collect {
                // Only a GameSessionData result shows data. Any other result sets gameSessionState
                // to null and showData to false.
                gameDetailsViewModel.state.emit(
                    gameDetailsViewModel.state.value.copy(
                        showData = it is GameSessionData,
                        gameSessionState = when (it) {
                            is GameSessionData -> GameSessionState(
                                gameSession = it.gameSession,
                                club = club,
                                assessmentCategory = assessmentCategory
                            )

                            else -> null
                        }
                    )
                )
            }
    }
}
