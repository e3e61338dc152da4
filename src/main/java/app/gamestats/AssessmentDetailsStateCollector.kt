/*
 * Sends a SetConfiguration built from the fragment's game id when launched as a coroutine block.
 */
package app.gamestats

import app.feature.stats.SetConfiguration
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import kotlinx.coroutines.CoroutineScope

class AssessmentDetailsStateCollector(
    private val fragment: AssessmentDetailsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // args.gameId is read when invoke runs, not when the collector is built.
        fragment.sendIntent(SetConfiguration(fragment.args.gameId))
    }
}
