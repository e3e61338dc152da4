/*
 * Turns the callback registration on `i.b` into a stream: callbacks feed a bounded channel that
 * the collector drains.
 */
package androidx.window.layout

import android.app.Activity
import consumers.ForwardingConsumer
import executors.CallbackExecutor
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the layout info of [j] to the collector, unregistering the callback once collection ends.
 */
class y_2(
    @JvmField val i: s_2,
    @JvmField val j: Activity
) : suspend (FlowCollector<z_2>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<z_2>) {
        val backend = i.b
        // With 10 slots and DROP_OLDEST, a slow collector loses the oldest unread values, and the
        // sender never suspends.
        val channel = Channel<z_2>(10, BufferOverflow.DROP_OLDEST)
        val consumer = ForwardingConsumer(4, channel)
        val executor = CallbackExecutor(0)
        backend.b(j, executor, consumer)
        try {
            for (value in channel) {
                collector.emit(value)
            }
        } finally {
            // Runs on cancellation or an emit failure too, so the same consumer instance is always
            // unregistered.
            backend.a(consumer)
        }
    }
}
