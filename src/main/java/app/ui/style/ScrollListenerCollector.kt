/*
 * Turns a GestureScrollView's scroll callback into a producer through a PagerScrollListener. On
 * close, ListenerClearer kind 1 nulls the scroll listener, so the view stops calling into the
 * closed channel.
 */
package app.ui.style

import app.functions.GestureScrollView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class ScrollListenerCollector(
    private val view: GestureScrollView
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        GameDetailsViewModel.checkMainThread()
        val listener = PagerScrollListener(
            scope
        )
        view.setScrollListener(
            listener
        )
        val unregister = ListenerClearer(
            view, 1
        )
        scope.awaitClose(
            unregister
        )
    }
}
