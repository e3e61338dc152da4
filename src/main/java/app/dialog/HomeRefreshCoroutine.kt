/*
 * Sends the RefreshAction intent to the HomeFragment given at construction, on each invoke.
 */
package app.dialog

import app.dashboard.RefreshAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeRefreshCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(RefreshAction)
    }
}
