package app.dialog

import app.dashboard.refreshHomeAction
import com.dralatia.library.view.fragments.HomeFragment

/*
 * One of HomeResultCallback's results, under the name it calls. HomeSuspendCallB and
 * HomeSuspendCallC are the profile completion's way back to create or join an event
 * (CallbackDispatcher's case 12), so it is not these.
 */

/** The range selector came back with a range: Home is built again. */
internal suspend fun handleConfirmedResult(fragment: HomeFragment) {
    fragment.viewModel.refreshHomeAction()
}
