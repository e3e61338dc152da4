/*
 * Requests a fixed Wi-Fi network for the activity: release starts the flow, waiting on a Wi-Fi
 * state receiver if the hardware is off, and requestNetwork then asks ConnectivityManager for a
 * matching network with a WifiNetworkCallback delivered on the main thread. Progress reaches the
 * UI as numeric states through postState. Registered receivers are kept in receivers so begin can
 * unregister them all, while end and reset pause and resume only the Wi-Fi state receiver. At most
 * one network callback is held, in networkCallback, and it is always dropped through
 * releaseNetworkCallback.
 */
package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.clubs.ui.BaseActivity
import android.net.wifi.WifiNetworkSpecifier
import app.listener.IntListener
import app.ui.UiStateRunnable
import java.util.concurrent.atomic.AtomicBoolean

class WifiConnector(val activity: BaseActivity, listener: IntListener): MeasureListener {
    /**
     * The listener is cast to BaseActivity, so any other listener type throws at construction.
     */
    val host = listener as BaseActivity

    val tag = this::class.java.simpleName

    /**
     * Guards the one-time state 6 in requestNetwork; nothing in this class resets it, so later
     * requests post no state 6.
     */
    var requestSent = false
    var wifiStateReceiver: BroadcastReceiver? = null
    var networkCallback: WifiNetworkCallback? = null
    val ssid = "TRH"
    val passphrase = "WIFI_PASSPHRASE"
    val wifiManager = activity.applicationContext.getSystemService(
        Context.WIFI_SERVICE
    ) as WifiManager
    val connectivityManager = activity.applicationContext.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager

    /**
     * Every receiver this connector registers on the activity; begin unregisters whatever is
     * listed, so an entry must leave the list whenever it is unregistered elsewhere.
     */
    var receivers: ArrayList<BroadcastReceiver> = ArrayList()
    var receiversRegistered = false

    override fun begin() {
        Log.d(tag, "unregisterReceivers")
        // A request that has not yet given the process its network is withdrawn. Once bound, the
        // request stays, since the caller plays over that network.
        if (connectivityManager.boundNetworkForProcess == null) {
            releaseNetworkCallback(this)
        }
        if (this.receiversRegistered) {
            // Iterates over a copy because entries are removed inside the loop, which on the live
            // list would throw ConcurrentModificationException.
            for (receiver in receivers.toList()) {

                activity.unregisterReceiver(receiver)
                receivers.remove(receiver)
            }
        }
    }

    override fun end() {
        // The field is kept so that reset can register the same receiver again.
        if(wifiStateReceiver != null) {
            activity.unregisterReceiver(this.wifiStateReceiver!!)
            receivers.remove(wifiStateReceiver!!)
        }
    }

    override fun reset() {
        if(wifiStateReceiver != null) {
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            activity.registerReceiver(this.wifiStateReceiver, filter)
            receivers.add(wifiStateReceiver!!)
        }
    }

    override fun isRunning(): Boolean {
        return false
    }

    fun postState(state: Int) {
        // Work is posted to the UI thread, so any thread may report a state.
        activity.runOnUiThread(UiStateRunnable(state, 1, this))
    }

    override fun release() {
        this.receiversRegistered = true

        receivers = ArrayList(2)

        // With Wi-Fi off, the request waits until the state receiver sees the hardware come on;
        // waitingForWifi records that this path was taken, and state 4 tells the UI.
        if (wifiManager.isWifiEnabled == false) {
            Log.d(tag, "connect: Detected that Wifi hardware is not active")
            wifiStateReceiver = WifiStateReceiver(this@WifiConnector)
            Log.d(tag, "connect: Registering callbacks for wifi activation")
            val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            activity.registerReceiver(this.wifiStateReceiver, filter)
            receivers.add(wifiStateReceiver!!)
            waitingForWifi.set(true)
            postState(4)
        } else {
            Log.d(tag, "connect: Wifi hardware is already active")
            requestNetwork()
        }
    }

    val waitingForWifi = AtomicBoolean(false)

    fun requestNetwork() {
        if(!requestSent) {
            requestSent = true
            postState(6)
        }
        val wifiSpecifier = WifiNetworkSpecifier.Builder()
            .setSsid(ssid)
            .setWpa2Passphrase(passphrase)
            .build()

        val wifiNetworkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .setNetworkSpecifier(wifiSpecifier)
            .build()

        val looper = Looper.getMainLooper()
        val handler = Handler(looper)
        // Drops any earlier callback before registering a new one, so repeated calls leave a
        // single active request.
        releaseNetworkCallback(this)
        networkCallback = WifiNetworkCallback(this, handler)

        Log.d(tag, "Requesting network from connectivityManager.requestNetwork")

        connectivityManager.requestNetwork(
            wifiNetworkRequest,
            networkCallback!!, handler
        )
    }

    companion object {
        @JvmStatic
        fun releaseNetworkCallback(connector: WifiConnector) {
            if (connector.networkCallback != null) {
                try {
                    Log.d(connector.tag, "Unregistering network callback")
                    connector.connectivityManager.unregisterNetworkCallback(connector.networkCallback!!)
                } finally {
                    // Cleared in finally so the field is null even if unregistering throws, and a
                    // second call does nothing.
                    connector.networkCallback = null
                }
            }
        }
    }
}
