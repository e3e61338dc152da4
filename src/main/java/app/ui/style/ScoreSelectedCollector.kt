/*
 * Turns score selections on a ScoreSelectorView into an Int producer by installing a
 * PagerScrollListener bound to the producer. It suspends until the producer closes, and then
 * ModuleLambda(20, selector) runs.
 */
package app.ui.style

import app.functions.ScoreSelectorView
import app.ui3.ModuleLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ScoreSelectedCollector(
    private val selector: ScoreSelectorView
) {
    suspend operator fun invoke(scope: ProducerScope<Int>) {
        GameDetailsViewModel.checkMainThread()
        val listener = PagerScrollListener(
            scope
        )
        selector.setScoreSelectedListener(
            listener
        )
        val unregister = ModuleLambda(
            20, selector
        )
        scope.awaitClose(unregister)
    }
}
