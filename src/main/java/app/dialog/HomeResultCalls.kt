package app.dialog

import app.dashboard.DashboardAction
import app.dashboard.RefreshAction
import com.dralatia.library.view.fragments.HomeFragment

/*
 * Two of HomeResultCallback's results, under the names it calls. HomeSuspendCallB and
 * HomeSuspendCallC are the profile completion's way back to create or join an event
 * (CallbackDispatcher's case 12), so they are not these.
 */

/** The location settings resolution came back (whatever the answer): search for the ranges again. */
internal suspend fun onActivityResultReturned(fragment: HomeFragment) {
    fragment.sendIntent(DashboardAction.RetryLocation)
}

/** The range selector came back with a range: Home is built again. */
internal suspend fun handleConfirmedResult(fragment: HomeFragment) {
    fragment.sendIntent(RefreshAction)
}
