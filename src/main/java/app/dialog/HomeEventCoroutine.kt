/*
 * Forwards the DashboardEvent given at construction to the fragment's sendIntent unchanged, each
 * time invoke runs.
 */
package app.dialog

import app.dashboard.DashboardEvent
import com.dralatia.library.view.fragments.HomeFragment

class HomeEventCoroutine(
    private val fragment: HomeFragment,
    private val event: DashboardEvent,
) {
    suspend fun invoke() {
        fragment.sendIntent(event)
    }
}
