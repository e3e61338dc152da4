/*
 * Writes the view model's state. Kind 0 wraps each club list from the repository in ClubsLoaded;
 * any other kind casts the value to ClubSelection and publishes ClubsLoaded with a null list.
 */
package app.bravalor

import com.dralatia.library.view.model.Club
import kotlinx.coroutines.flow.FlowCollector

class ViewModelStateCollector(
    private val viewModel: BravaLorViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        var state: BravaLorState
        val stateFlow = viewModel.mutableState
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val clubs = value as List<Club>
                state = ClubsLoaded(clubs)
            }
            else -> {
                value as ClubSelection
                state = ClubsLoaded(null)
            }
        }
        stateFlow.value = state
    }
}
