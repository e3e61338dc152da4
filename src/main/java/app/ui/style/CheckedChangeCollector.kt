/*
 * Turns a ViewHost's checked-change callback into a Boolean producer. It installs a
 * PagerScrollListener bound to the producer and suspends until the producer closes, when
 * awaitClose runs ModuleLambda(18, owner).
 */
package app.ui.style

import app.ui3.ModuleLambda
import app.view.ViewHost
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class CheckedChangeCollector(
    private val owner: ViewHost
) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        GameDetailsViewModel.checkMainThread()
        val listener = PagerScrollListener(scope)
        owner.setCheckedChangeListener(listener)
        val unregister = ModuleLambda(
            18, owner
        )
        scope.awaitClose(unregister)
    }
}
