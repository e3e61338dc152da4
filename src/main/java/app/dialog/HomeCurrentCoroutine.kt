/*
 * Sends an Initialize intent that carries the fragment's own playNow argument back to that
 * fragment.
 */
package app.dialog

import app.dashboard.Initialize
import com.dralatia.library.view.fragments.HomeFragment

class HomeCurrentCoroutine(
    private val fragment: HomeFragment,
) {
    suspend fun invoke() {
        fragment.sendIntent(Initialize(fragment.args.playNow))
    }
}
