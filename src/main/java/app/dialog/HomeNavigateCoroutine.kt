/*
 * Sends the NavigateAction intent to the HomeFragment given at construction, on each invoke.
 */
package app.dialog

import app.dashboard.NavigateAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeNavigateCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(NavigateAction)
    }
}
