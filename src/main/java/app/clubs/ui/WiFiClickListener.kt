package app.clubs.ui

import android.view.View
import app.analytics.RangeSelectionEvent
import app.config.sync.AppModuleHolder
import com.dralatia.library.view.activities.WiFiConnectorActivity

class WiFiClickListener(
    val activity: WiFiConnectorActivity,
    val index: Int
) : View.OnClickListener {

    /**
     * The index picks the action. 0 starts the connection. 1 returns to the game menu and dismisses.
     * Any other value logs a range selection, then starts the connection again.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.wifiConnector.release()
            }

            1 -> {
                with(activity) {
                    returnToGameMenu()
                    dismiss()
                }
            }

            else -> {

                with(activity) {
                    val model = viewModel
                    // The range id is the one saved under "selected_range_id".
                    val rangeId = AppModuleHolder().prefs.getString("selected_range_id", null) ?: ""
                    model.tracker.track(RangeSelectionEvent(rangeId, 0))
                    wifiConnector.release()
                }
            }
        }


    }
}
