/*
 * Watches supplicant state broadcasts during a connection attempt. When a disconnect with error
 * code 1 follows an association or an earlier disconnect, it unregisters itself and the network
 * callback and reports failure to the router.
 */
package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.SupplicantState
import android.util.Log

class SupplicantStateReceiver(private val router: WifiRouter) : BroadcastReceiver() {
    private var sawAssociation = false

    override fun onReceive(context: Context, intent: Intent) {
        val newState = intent.getParcelableExtra<SupplicantState>("newState")
        // A missing extra yields -1, which never triggers the failure path.
        val supplicantError = intent.getIntExtra("supplicantError", -1)
        Log.d(router.tag, "supl_state: $newState, error: $supplicantError")

        if (newState == SupplicantState.DISCONNECTED) {
            if (sawAssociation && supplicantError == 1) {
                router.unregisterReceiver(this)
                router.unregisterNetworkCallback()
                router.onConnectionComplete(false)
            }
            sawAssociation = true
        } else if (newState == SupplicantState.ASSOCIATED) {
            sawAssociation = true
        }
    }
}
