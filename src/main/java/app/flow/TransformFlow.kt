/*
 * Wraps a SharedFlow so each subscriber receives values routed through TransformCollector. Replay
 * cache and other members delegate to upstream.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class TransformFlow(
    private val upstream: SharedFlow<Any?>,
    private val transform: suspend FlowCollector<Any?>.() -> Unit,
) : SharedFlow<Any?> by upstream {

    override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        upstream.collect(TransformCollector(collector, transform))
    }
}
