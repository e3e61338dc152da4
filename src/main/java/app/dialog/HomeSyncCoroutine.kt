/*
 * Sends the SyncAction intent to the HomeFragment given at construction.
 */
package app.dialog

import app.dashboard.SyncAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeSyncCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(SyncAction)
    }
}
