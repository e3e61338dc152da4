/*
 * Applies the view model's outputs to the clubs fragment. Kind 0 renders BravaLorState values into
 * the adapter and moves the fragment to its loading, loaded or empty state, while kind 1 shows
 * errors. observeLifecycleClubs and observeLifecycleSettings each create one of these collectors.
 */
package app.bravalor

import androidx.lifecycle.lifecycleScope
import app.leaderboard.ClubListItem
import app.wifi.showErrorDialog
import clubselection.EmptyState
import clubselection.LoadedState
import clubselection.LoadingState
import com.dralatia.library.view.bravalor.AllClubsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Kind 0 casts each value to BravaLorState; any other kind casts it to ErrorResult and shows
 * an error dialog.
 */
class ClubsStateCollector(
    private val fragment: AllClubsFragment,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                when (val result = value as BravaLorState) {
                    is ClubsLoaded -> {
                        // ClubsLoaded must carry a non-null list at this point, because !! throws
                        // on null.
                        val clubs = result.clubs!!
                        // Adapter updates run in a new coroutine on the fragment's lifecycle
                        // scope, so they are cancelled if the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            val adapter = fragment.adapter
                            val newItems = clubs.map { club ->
                                val existing = adapter.allItems.firstOrNull { item -> item.guid == club.guid }
                                ClubListItem(
                                    guid = club.guid,
                                    title = club.displayName,
                                    subtitle = club.nickname,
                                    tailText = "\u00f6h",
                                    editing = adapter.editing,
                                    isHidden = if (existing != null) existing.isHidden else club.isHidden,
                                    club = club,
                                    displayOrder = club.displayOrder,
                                )
                            }
                            // Items are ordered by displayOrder before filtering, so orders 3, 1,
                            // 2 become 1, 2, 3. filterItems and refresh then apply the new list.
                            adapter.allItems = newItems.sortedBy { it.displayOrder }
                            adapter.filterItems()
                            adapter.refresh()
                            fragment.onSelectionChanged(if (clubs.isNotEmpty()) LoadedState else EmptyState)
                        }
                    }
                    ClubsLoading -> fragment.onSelectionChanged(LoadingState)
                }
            }
            else -> {
                val error = value as ErrorResult
                fragment.showErrorDialog(error.error)
            }
        }
    }
}
