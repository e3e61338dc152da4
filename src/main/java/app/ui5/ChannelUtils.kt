/*
 * Converts a view's visibility and alpha into an integer state code, and lets a producer coroutine
 * suspend until its channel closes and then run a cleanup block.
 */
package app.ui5

import android.view.View
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

const val STATE_UNSET = 0

/**
 * Maps the view's visibility to a state code; a visible but fully transparent view counts as invisible.
 */
fun View.visibilityState(): Int {
    val f = alpha
    val v = visibility

    if (f == 0f && v == View.VISIBLE) return 4
    return when (v) {
        View.VISIBLE -> 2
        View.INVISIBLE -> 4
        View.GONE -> 3
        else -> throw IllegalArgumentException("Unknown visibility $v")
    }
}

suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Throws IllegalStateException unless it is called from the producer's own coroutine.
    check(currentCoroutineContext()[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs after the channel closes, and also when the waiting coroutine is cancelled.
        block()
    }
}
