/*
 * Emits a single false to the collector and does nothing else.
 */
package app.ui.style

import kotlinx.coroutines.flow.FlowCollector

internal class FalseEmitter {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        collector.emit(
            false
        )
    }
}
