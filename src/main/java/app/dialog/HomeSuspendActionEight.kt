/*
 * Sends the DashboardActionP intent to HomeFragment when invoked as a SuspendCall, with no other
 * work.
 */
package app.dialog

import app.dashboard.DashboardActionP
import com.dralatia.library.view.fragments.HomeFragment

class HomeSuspendActionEight(
    private val fragment: HomeFragment,
) : SuspendCall {
    override suspend fun invokeSuspend() {
        fragment.sendIntent(DashboardActionP)
    }
}
