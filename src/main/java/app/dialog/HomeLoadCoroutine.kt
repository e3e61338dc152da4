/*
 * Sends the LoadAction intent to the HomeFragment given at construction.
 */
package app.dialog

import app.dashboard.LoadAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeLoadCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(LoadAction)
    }
}
