/*
 * Suspends while sending the DashboardIntentA object to the home fragment.
 */
package app.dialog

import app.dashboard.DashboardIntentA
import com.dralatia.library.view.fragments.HomeFragment

internal suspend fun HomeSuspendCallA(fragment: HomeFragment) {
    fragment.sendIntent(DashboardIntentA)
}
