/*
 * Suspends while sending the DashboardIntentE object to the home fragment.
 */
package app.dialog

import app.dashboard.DashboardIntentE
import com.dralatia.library.view.fragments.HomeFragment

internal suspend fun HomeSuspendCallE(fragment: HomeFragment) {
    fragment.sendIntent(DashboardIntentE)
}
