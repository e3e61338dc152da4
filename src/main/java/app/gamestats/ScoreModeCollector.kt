/*
 * Sends UpdateScoreTypeValue, with the score type fixed at construction, to the stats overview
 * fragment when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.UpdateScoreTypeValue
import app.dralatia.mappers.PerformanceScoreType
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class ScoreModeCollector(
    private val fragment: GameStatsOverviewFragment,
    private val scoreMode: PerformanceScoreType
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(UpdateScoreTypeValue(scoreMode))
    }
}
