/*
 * Forwards source flow i into the shared channel under index i; because the countdown sits in
 * finally, a failing or cancelled worker still counts toward closing.
 */
package app.fanout

import channels.MutableSharedStateFlow
import app.flow.EventFlow
import java.util.concurrent.atomic.AtomicInteger

internal suspend fun fanOutWorker(
    flows: Array<out EventFlow>,
    i: Int,
    remaining: AtomicInteger,
    channel: MutableSharedStateFlow<IndexedValue<Any?>>,
) {
    try {
        flows[i].collect(ChannelCollector(channel, i))
    } finally {
        // The last worker to finish closes the shared channel.
        if (remaining.decrementAndGet() == 0) channel.close(null)
    }
}
