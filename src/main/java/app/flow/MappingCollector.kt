package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: suspend (Any?) -> Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Kind 0 replaces each value. Any other kind runs a side action and keeps the value.
        when (kind) {
            // Emits the transformed value.
            0 -> downstream.emit(transform(value))

            // Runs the action, then passes the value on unchanged.
            else -> {
                // The action's result is discarded. Downstream receives the value only after the
                // action completes.
                transform(value)
                downstream.emit(value)
            }
        }
    }
}
