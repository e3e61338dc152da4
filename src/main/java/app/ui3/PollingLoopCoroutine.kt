/*
 * Posts QueuedAction(14, action) to the screen's action queue, then waits 100 ms, repeating while
 * the given scope stays active.
 */
package app.ui3

import app.actions.QueuedAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun pollingLoopCoroutine(scope: PollingScreen, action: VirtualTeeEntity, coroutineScope: CoroutineScope) {
    while (coroutineScope.isActive) {
        scope.actions.post(QueuedAction(14, action))
        delay(100)
    }
}
