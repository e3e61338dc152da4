/*
 * Suspends while sending the DashboardIntentC object to the home fragment.
 */
package app.dialog

import app.dashboard.DashboardIntentC
import com.dralatia.library.view.fragments.HomeFragment

internal suspend fun HomeSuspendCallC(fragment: HomeFragment) {
    fragment.sendIntent(DashboardIntentC)
}
