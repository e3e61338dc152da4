/*
 * Sends the DashboardActionX intent to HomeFragment when invoked as a SuspendCall, with no other
 * work.
 */
package app.dialog

import app.dashboard.DashboardActionX
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionNine(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionX)
    }
}
