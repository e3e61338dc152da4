/*
 * Collects the controller's first state flow through a SessionFlowCollector holding the block,
 * when both exist, then always calls the block with true.
 */
package app.ui3

import app.course.SessionFlowCollector

suspend fun conditionalInvokeCoroutine(scope: ScreenController, block: suspend (Boolean) -> Any?) {
    val sentinel = kotlin.jvm.internal.s_2()
    val event = scope.states.first
    if (event != null) {
        val state = event.flow
        if (state != null) {
            val listener = SessionFlowCollector(sentinel, scope, block)
            state.collect(listener)
        }
    }
    block(true)
}
