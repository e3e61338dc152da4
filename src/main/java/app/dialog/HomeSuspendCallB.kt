/*
 * Suspends while sending the DashboardIntentB object to the home fragment.
 */
package app.dialog

import app.dashboard.DashboardIntentB
import com.dralatia.library.view.fragments.HomeFragment

internal suspend fun HomeSuspendCallB(fragment: HomeFragment) {
    fragment.sendIntent(DashboardIntentB)
}
