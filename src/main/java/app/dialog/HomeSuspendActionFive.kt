/*
 * Sends the DashboardActionS intent to HomeFragment when invoked as a SuspendCall, with no other
 * work.
 */
package app.dialog

import app.dashboard.DashboardActionS
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionFive(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionS)
    }
}
