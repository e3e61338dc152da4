/*
 * Sends UpdateHoleFilterValue, the local alias of UpdateHoleCount, with the hole filter fixed at
 * construction, when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.UpdateHoleCount as UpdateHoleFilterValue
import app.dralatia.mappers.HoleCount
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class HoleFilterCollector(
    private val fragment: GameStatsOverviewFragment,
    private val holeFilter: HoleCount
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument goes unused.
        fragment.sendIntent(UpdateHoleFilterValue(holeFilter))
    }
}
