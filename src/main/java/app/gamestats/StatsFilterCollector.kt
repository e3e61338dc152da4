/*
 * Sends SetConfiguration2, wrapping the GameStatsOverviewConfiguration given at construction, to
 * the stats overview fragment when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.GameStatsOverviewConfiguration
import app.feature.stats.SetConfiguration2
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class StatsFilterCollector(
    private val fragment: GameStatsOverviewFragment,
    private val filter: GameStatsOverviewConfiguration
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.sendIntent(SetConfiguration2(filter))
    }
}
