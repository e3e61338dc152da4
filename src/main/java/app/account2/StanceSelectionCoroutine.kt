/*
 * Publishes the given stance as StanceSelected on stanceState, skipping Stance.NONE so stanceState
 * keeps its current value.
 */
package app.account2

import com.dralatia.library.enums.Stance

class StanceSelectionCoroutine(
    private val viewModel: StanceViewModel
) {
    suspend operator fun invoke(stance: Stance) {
        if (stance != Stance.NONE) viewModel.stanceState.emit(StanceSelected(stance))
    }
}
