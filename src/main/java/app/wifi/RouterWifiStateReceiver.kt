package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log

/**
 * WifiRouter's wait for the Wi-Fi hardware: case 1 of SystemEventReceiver, an R8-merged receiver
 * that stays out of the build. Once Wi-Fi is enabled the receiver removes itself and the router
 * registers with the network (posting 6 first if airplane mode had stopped it); DISABLING only
 * logs, and any other state keeps it waiting.
 */
class RouterWifiStateReceiver(val router: WifiRouter) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val wifiStateExtra = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
        // The supplicant state is read only for the log line and never drives a decision.
        val supplicantState = intent?.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NEW_STATE) as SupplicantState?
        Log.d(router.tag, "connect: onReceive: " + wifiStateExtra + ", supplicantState: " + supplicantState)
        when (wifiStateExtra) {
            WifiManager.WIFI_STATE_ENABLED -> {
                val hasAirplane = router.airplaneModeDetected.get()
                Log.d(router.tag, "connect: Wifi hardware has been activated: $hasAirplane")
                if (hasAirplane) {
                    router.notifyState(6)
                }
                router.unregisterReceiver(router.wifiStateReceiver!!)
                router.wifiStateReceiver = null
                router.registerWithNetwork()
            }
            WifiManager.WIFI_STATE_DISABLING -> Log.e(router.tag, "connect: Failed to activate Wifi hardware")
        }
    }
}
