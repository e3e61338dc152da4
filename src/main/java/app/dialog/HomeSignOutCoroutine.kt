/*
 * Sends the SignOutAction intent to the HomeFragment given at construction, on each invoke.
 */
package app.dialog

import app.dashboard.SignOutAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeSignOutCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(SignOutAction)
    }
}
