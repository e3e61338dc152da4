/*
 * Sends ClearSelection to the stats overview fragment when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.ClearSelection
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import kotlinx.coroutines.CoroutineScope

class ClearSelectionCollector(
    private val fragment: GameStatsOverviewFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // ClearSelection is passed as it stands, and no value is built per run.
        fragment.sendIntent(ClearSelection)
    }
}
