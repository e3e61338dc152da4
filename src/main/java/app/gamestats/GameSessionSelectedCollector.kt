/*
 * Sends GoToGameDetails2 for the session chosen at construction to the stats overview fragment
 * when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.GoToGameDetails2
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import com.dralatia.library.view.model.GameSession
import kotlinx.coroutines.CoroutineScope

class GameSessionSelectedCollector(
    private val fragment: GameStatsOverviewFragment,
    private val gameSession: GameSession
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope goes unused, and the session stays fixed per instance.
        fragment.sendIntent(GoToGameDetails2(gameSession))
    }
}
