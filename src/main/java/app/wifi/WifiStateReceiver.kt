package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.util.Log

/**
 * WifiConnector's wait for the Wi-Fi hardware: case 0 of SystemEventReceiver, an R8-merged
 * receiver that stays out of the build (its other cases are Firebase measurement internals).
 * Once Wi-Fi is enabled the receiver removes itself and the network is requested; DISABLING only
 * logs, and any other state keeps it waiting.
 */
class WifiStateReceiver(val connector: WifiConnector) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val wifiStateExtra = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
        Log.d(connector.tag, "connect: onReceive: " + wifiStateExtra)
        when (wifiStateExtra) {
            WifiManager.WIFI_STATE_ENABLED -> {
                Log.d(connector.tag, "connect: Wifi hardware has been activated: ${connector.waitingForWifi.get()}")
                if (connector.waitingForWifi.get()) {
                    connector.postState(6)
                }
                connector.activity.unregisterReceiver(connector.wifiStateReceiver!!)
                connector.receivers.remove(connector.wifiStateReceiver!!)
                connector.wifiStateReceiver = null
                connector.requestNetwork()
            }
            WifiManager.WIFI_STATE_DISABLING -> Log.e(connector.tag, "connect: Failed to activate Wifi hardware")
        }
    }
}
