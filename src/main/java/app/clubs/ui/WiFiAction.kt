/*
 * Runs one of three Wi-Fi actions picked by index. 0 ends the connector, and 1 returns to the game
 * menu and dismisses. Any other value begins the connector, then opens the system Wi-Fi settings
 * with request code 22, whose result comes back to the activity.
 */
package app.clubs.ui

import android.content.Intent
import android.provider.Settings
import com.dralatia.library.view.activities.WiFiConnectorActivity

class WiFiAction(val activity: WiFiConnectorActivity, val index: Int) : Function0<Unit> {

    override operator fun invoke() {


        when (index) {
            0 -> {
                val scanner = activity.wifiConnector
                scanner.end()
            }

            1 -> {
                with(activity) {
                    returnToGameMenu()
                    dismiss()

                }
            }

            else -> {
                val scanner = activity.wifiConnector
                scanner.begin()

                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                activity.startActivityForResult(intent, 22)
            }
        }

    }
}
