/*
 * Sends the DashboardActionJ intent to HomeFragment when invoked as a SuspendCall, nothing else.
 */
package app.dialog

import app.dashboard.DashboardActionJ
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionTen(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionJ)
    }
}
