package app.clubs.ui

import android.view.View
import app.analytics.RangeSelectionEvent
import app.prefs.Preferences
import com.dralatia.library.view.activities.WiFiConnectorActivity

class WiFiClickListener(
    val activity: WiFiConnectorActivity,
    val index: Int
) : View.OnClickListener {

    /**
     * The index picks the action. 0 ends the connector. 1 returns to the game menu and dismisses.
     * Any other value logs a range selection, then ends the connector.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                activity.wifiConnector.end()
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
                    val rangeId = Preferences().prefs.getString("selected_range_id", null) ?: ""
                    model.analytics.log(RangeSelectionEvent(rangeId, 0))
                    wifiConnector.end()
                }
            }
        }


    }
}
