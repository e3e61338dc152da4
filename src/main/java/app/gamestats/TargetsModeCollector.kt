/*
 * Sends UpdatePgaShowGameStatsType, with the ScoreTypeDefaults value fixed at construction, to the
 * stats overview fragment when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.UpdatePgaShowGameStatsType
import app.dralatia.mappers.ScoreTypeDefaults
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class TargetsModeCollector(
    private val fragment: GameStatsOverviewFragment,
    private val targetsMode: ScoreTypeDefaults
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(UpdatePgaShowGameStatsType(targetsMode))
    }
}
