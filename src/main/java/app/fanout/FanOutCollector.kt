package app.fanout

import app.ui5.FlowFactory
import coroutines.CoroutineScope
import coroutines.launch
import app.flow.EventFlow
import app.flow.FlowCollector
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects all [flows] concurrently and, once every source has emitted at least once,
 * hands the latest value of each source to [collect].
 *
 * Values that are already waiting in the channel are drained in one iteration; a second value
 * from the same source ends the iteration so that it is emitted on its own.
 *
 * @param arrayFactory supplies the array handed to [collect]; when it returns null the internal array is passed.
 */
internal suspend fun CoroutineScope.fanOutCollector(
    flows: Array<out EventFlow>,
    arrayFactory: () -> Array<Any?>?,
    collect: suspend FlowCollector.(Array<Any?>) -> Unit,
    onEachEmission: FlowCollector,
) {
    val count = flows.size
    // With no flows no worker would ever close the channel, so receiving would wait forever.
    if (count == 0) return

    val results = arrayOfNulls<Any?>(count)
    // UNINITIALIZED marks sources that have not emitted yet, since null is a legal emitted value.
    results.fill(Markers.UNINITIALIZED, 0, count)

    val channel = FlowFactory.create<IndexedValue<Any?>>(count)

    val emittedInLastIteration = ByteArray(count)
    val remaining = AtomicInteger(count)
    var pending = count
    // Starts at 1 so the zero-filled emittedInLastIteration matches no slot in the first
    // iteration.
    var iteration: Byte = 1

    flows.forEachIndexed { i, _ ->
        launch { fanOutWorker(flows, i, remaining, channel) }
    }

    while (true) {
        // Null only comes from a closed channel, which happens after every worker has finished.
        var result = channel.receiveCatching().getOrNull() ?: break
        do {
            val i = result.index
            val isFirstValueFromThisFlow = results[i] === Markers.UNINITIALIZED
            results[i] = result.value
            if (isFirstValueFromThisFlow) pending--
            if (emittedInLastIteration[i] == iteration) break
            emittedInLastIteration[i] = iteration
            result = channel.tryReceive().getOrNull() ?: break
        } while (true)

        // Emits only after every source has produced at least one value.
        if (pending == 0) {
            val array = arrayFactory()
            // Null passes the internal array itself, which later iterations overwrite.
            if (array == null) {
                collect(onEachEmission, results)
            } else {
                results.copyInto(array)
                collect(onEachEmission, array)
            }
        }
        iteration++
    }
}
