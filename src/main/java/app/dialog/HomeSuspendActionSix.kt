/*
 * Sends the DashboardActionV intent to HomeFragment when invoked as a SuspendCall, nothing else.
 */
package app.dialog

import app.dashboard.DashboardActionV
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionSix(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionV)
    }
}
