package app.data

import app.course.StatsRepository
import app.dralatia.mappers.ShotType
import app.feature.stats.GameSessionData
import app.feature.stats.loadAndEmitFirstStats
import com.dralatia.library.enums.AssessmentCategory
import kotlinx.coroutines.flow.FlowCollector

/** The stats repository as the session details hold it, with the two steps of their load that need no club. */
class RepositoryHolder(val statsRepository: StatsRepository) {

    val instance: StatsRepository get() = statsRepository

    /** A session without a club: all the shots the back end holds of it; null when it can't be had. */
    suspend fun collectAllStatsFromRange(collector: FlowCollector<GameSessionData?>, gameSessionId: String) =
        statsRepository.loadAndEmitFirstStats(collector, gameSessionId)

    /** Keeps only the shots of an assessment's [category] (drives or approaches); ALL_SHOTS keeps them all. */
    fun applyAssessmentCategory(data: GameSessionData?, category: AssessmentCategory): GameSessionData? =
        data?.let { loaded ->
            val shots = loaded.gameSession.shots.filter { shot ->
                when (category) {
                    AssessmentCategory.ALL_SHOTS -> true
                    AssessmentCategory.DRIVING -> shot.shotType == ShotType.DRIVE
                    AssessmentCategory.APPROACH -> shot.shotType == ShotType.APPROACH
                }
            }
            GameSessionData(loaded.gameSession.copy(shots = shots))
        }
}
