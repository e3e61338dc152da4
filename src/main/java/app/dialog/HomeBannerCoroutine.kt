/*
 * Sends the parameterless BannerAction to the HomeFragment given at construction, on each invoke.
 */
package app.dialog

import app.dashboard.BannerAction
import com.dralatia.library.view.fragments.HomeFragment

class HomeBannerCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(BannerAction)
    }
}
