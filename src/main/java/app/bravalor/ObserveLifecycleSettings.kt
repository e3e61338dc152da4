/*
 * Collects view model errors only while the fragment is at least STARTED, and shows each one
 * through a kind-1 collector.
 */
package app.bravalor

import androidx.lifecycle.flowWithLifecycle
import com.dralatia.library.view.bravalor.AllClubsFragment

suspend fun observeLifecycleSettings(fragment: AllClubsFragment) {
    val errorFlow = fragment.viewModel.errorFlow
    val lifecycle = fragment.lifecycle
    errorFlow.flowWithLifecycle(lifecycle)
        .collect(ClubsStateCollector(fragment, 1))
}
