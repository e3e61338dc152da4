/*
 * Reads the checked state of the owner's checkable view once and emits that single Boolean.
 */
package app.ui.style

import app.view.ViewHost
import kotlinx.coroutines.flow.FlowCollector

internal class CheckedStateEmitter(
    private val owner: ViewHost
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val checked = owner.getCheckableView().isChecked()
        collector.emit(
            checked
        )
    }
}
