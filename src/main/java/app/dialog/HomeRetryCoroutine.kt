/*
 * Sends the RetryAction intent to the HomeFragment given at construction, on each invoke.
 */
package app.dialog

import app.dashboard.RetryAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeRetryCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(RetryAction)
    }
}
