package app.gamestats

import app.map.ErrorState
import app.ui5.NavControllerLookup
import app.wifi.RequestHelpers
import com.dralatia.library.view.fragments.stats.EditShotFragment
import kotlinx.coroutines.delay

/**
 * Shows the saved message, waits a second, then reports the edit to the
 * previous screen and navigates back.
 */
suspend fun EditShotFragment.onEditShotSavedCoroutine() {
    RequestHelpers.setErrorState(this, ErrorState(getString(R.string.interface_user_alert_changes_processed_action)))

    // Keeps the saved message on screen for one second. If the coroutine is cancelled here,
    // nothing after this runs.
    delay(1000L)

    // The result is set before navigateUp so it exists when the previous screen returns.
    RequestHelpers.setNavigationResult(this, "ShotsEditedChangedClub", true)

    RequestHelpers.setOverlayVisible(this, false, null)

    NavControllerLookup.findNavController(this).navigateUp()
}
