/*
 * Sends the DashboardActionL intent to HomeFragment when invoked as a SuspendCall, with no other
 * work.
 */
package app.dialog

import app.dashboard.DashboardActionL
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionSeven(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionL)
    }
}
