/*
 * Turns a GestureScrollView's gesture callback into a producer by installing the b_2 listener
 * built with it. When the producer closes, ListenerClearer kind 0 sets the gesture listener back
 * to null.
 */
package app.ui.style

import app.functions.GestureScrollView
import app.preview.b_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class GestureListenerCollector(
    private val view: GestureScrollView
) {
    suspend operator fun invoke(scope: ProducerScope<Any>) {
        GameDetailsViewModel.checkMainThread()
        val gestureListener = b_2(
            20, scope
        )
        view.setGestureListener(gestureListener)
        val unregister = ListenerClearer(
            view, 0
        )
        scope.awaitClose(unregister)
    }
}
