package app.dispatch

import android.app.Activity
import android.content.Intent
import app.dashboard.BarcodeRanges
import app.ui6.TrhLauncherConfiguration

/**
 * Starts the range player from an activity ([kind] is the merged launcher's case; 26 is the range
 * player's). A range that charges and has no valid pay-to-play entry gets the TRM welcome first,
 * as the Wi-Fi check-in does; the check stays in force.
 */
class ActivityHost(private val activity: Activity, private val kind: Int) {

    /** Whether the player itself started (false: the TRM welcome came first). */
    fun launchTrh(configuration: TrhLauncherConfiguration): Boolean {
        val range = configuration.range
        val paid = BarcodeRanges.isRangeValid(
            configuration.trmPaidRangeId, configuration.trmPaidExpirationDate, range.id, range.timezone
        )
        val welcome = range.isDoesRangeCharge && !paid
        val intent = if (welcome) {
            Intent().setClassName(activity, "com.dralatia.library.view.activities.TrmWelcomeModal").putExtra("range", range)
        } else {
            Intent().setClassName(activity, "com.dralatia.library.view.activities.TRHPlayerActivity")
        }
        activity.startActivity(intent)
        return !welcome
    }
}
