/*
 * Wraps the Permission in a SubscribeAction and sends it to the fragment; the operator invoke lets
 * callers write instance().
 */
package app.dialog

import app.dashboard.SubscribeAction
import app.model.Permission
import com.dralatia.library.view.fragments.HomeFragment

class HomeSubscribeCoroutine(
    private val fragment: HomeFragment,
    private val subscription: Permission,
) {
    suspend operator fun invoke() {
        fragment.sendIntent(SubscribeAction(subscription))
    }
}
