/*
 * Maps action 0 to finishAndDisconnect and any other action to releasing the activity's
 * wifiConnector.
 */
package app.clubs.ui

import android.view.View
import com.dralatia.library.view.activities.UnableToConnectActivity

/** Handles the buttons of the unable-to-connect screen. */
class UnableToConnectClickListener(private val activity: UnableToConnectActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.finishAndDisconnect()
            }

            else -> {
                // The connector is read at click time, so whichever one is current gets released.
                val initialProgress = activity.wifiConnector
                initialProgress.release()
            }
        }
    }
}
