/*
 * Collects the view model's state only while the fragment's lifecycle is at least STARTED, and
 * hands each value to a kind-0 collector.
 */
package app.bravalor

import androidx.lifecycle.flowWithLifecycle
import com.dralatia.library.view.bravalor.AllClubsFragment

suspend fun observeLifecycleClubs(fragment: AllClubsFragment) {
    val stateFlow = fragment.viewModel.state
    val lifecycle = fragment.lifecycle
    stateFlow.flowWithLifecycle(lifecycle)
        .collect(ClubsStateCollector(fragment, 0))
}
