/*
 * Sends the DashboardActionU intent to HomeFragment when invoked as a SuspendCall, nothing else.
 */
package app.dialog

import app.dashboard.DashboardActionU
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionTwo(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionU)
    }
}
