/*
 * Suspends while sending the DashboardIntentD object to the home fragment.
 */
package app.dialog

import app.dashboard.DashboardIntentD
import com.dralatia.library.view.fragments.HomeFragment

internal suspend fun HomeSuspendCallD(fragment: HomeFragment) {
    fragment.sendIntent(DashboardIntentD)
}
