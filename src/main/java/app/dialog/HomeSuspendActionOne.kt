/*
 * Sends the DashboardActionW intent to HomeFragment when invoked as a SuspendCall, nothing else.
 */
package app.dialog

import app.dashboard.DashboardActionW
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionOne(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionW)
    }
}
