/*
 * Turns clicks on a View into a Unit producer. An ActionClickListener tied to the producer becomes
 * the click listener, and ModuleLambda(19, view) runs once the channel closes or collection is
 * cancelled.
 */
package app.ui.style

import android.view.View
import app.clubs.ui.ActionClickListener
import app.ui3.ModuleLambda
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ClickFlowCollector(
    private val view: View
) {
    suspend operator fun invoke(scope: ProducerScope<Unit>) {
        GameDetailsViewModel.checkMainThread()
        val clickListener = ActionClickListener(
            18, scope
        )
        view.setOnClickListener(clickListener)
        val unregister = ModuleLambda(
            19, view
        )
        scope.awaitClose(unregister)
    }
}
