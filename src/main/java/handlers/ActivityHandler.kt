package handlers

import android.app.Activity
import app.wifi.RequestHelpers

/**
 * The blue button of the version-too-low dialog of the host activities (kind 3 the main
 * navigation, 4 the onboarding): the installed version is too old to go on, so the store listing
 * opens.
 */
class ActivityHandler(val kind: Int, val activity: Activity) : () -> Unit {
    override fun invoke() {
        with(RequestHelpers) { activity.openCommunityStoreListing() }
    }
}
