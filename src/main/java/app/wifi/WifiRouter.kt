package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import app.clubs.ui.BaseActivity
import app.listener.IntListener
import app.ui.UiStateRunnable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Drives one connection attempt to targetSsid. release() starts it and begin() tears it down.
 * Progress goes out through notifyState on the UI thread.
 */
class WifiRouter(private val context: BaseActivity, listener: IntListener) : MeasureListener {

    /**
     * Throws ClassCastException unless the listener is a BaseActivity.
     */
    val activity: BaseActivity = listener as BaseActivity

    // WiFi network configuration
    private var targetSsid = "\"TRH\""
    private var presharedKey = "\"YOUR_WIFI_PASSPHRASE\""

    // Core components
    val tag: String = WifiRouter::class.java.simpleName
    private val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    private val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // State management
    private var routing = false
    private var wifiActivationRequested = false
    /**
     * -1 means no id yet, and it is also what addNetwork and updateNetwork return on failure.
     */
    private var networkId = -1
    var boundNetwork: Network? = null

    // Receivers and callbacks
    var receivers = ArrayList<BroadcastReceiver>()
    var wifiStateReceiver: RouterWifiStateReceiver? = null
    private var networkCallback: RouterNetworkCallback? = null

    // Constants
    private val REGISTRATION_TIMEOUT_MS = 60_000L

    // Threading
    private var handler: Handler? = null
    /**
     * False from release() until registerWithNetwork() is about to enable the network.
     */
    val registered = AtomicBoolean(false)
    val airplaneModeDetected = AtomicBoolean(false)

    override fun begin() {
        Log.d(tag, "unregisterReceivers")
        // Cleanup runs only after release() has set routing.
        if (routing) {
            // Cancels the pending registration timeout task.
            handler?.removeCallbacksAndMessages(null)

            // Iterate over a copy, since unregisterReceiver removes entries from the list
            for (receiver in receivers.toList()) {
                unregisterReceiver(receiver)
            }

            Log.d(tag, "Unbinding process from any network")
            // Clears any binding first. If boundNetwork is null, the process stays unbound to any
            // network.
            connectivityManager.bindProcessToNetwork(null)

            boundNetwork?.let {
                Log.d(tag, "Binding process to current network")
                connectivityManager.bindProcessToNetwork(it)
            }

            unregisterNetworkCallback()
        }
    }

    override fun end() {
        wifiStateReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Re-registers the wifi state receiver and tracks it, so begin() also unregisters it.
     */
    override fun reset() {
        wifiStateReceiver?.let {
            context.registerReceiver(it, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
            receivers.add(it)
        }
    }

    /**
     * True only when wifi is on and a saved configuration has exactly the quoted target SSID.
     */
    override fun isRunning(): Boolean {
        if (!wifiManager.isWifiEnabled)
            return false

        wifiManager.configuredNetworks.forEach {
            Log.d(tag, "+++++++++> config: ${it.SSID}")
            if (it.SSID != null && it.SSID == targetSsid)
                return true
        }
        return false
    }

    /**
     * Main entry point for connecting to the target Wifi network.
     * Sets up necessary callbacks and initiates the connection process.
     * Uses the Activity as its Context reference.
     */
    override fun release() {
        routing = true

        // A fresh list drops receivers tracked by any earlier run.
        receivers = ArrayList(2)
        handler = Handler(Looper.getMainLooper())

        registered.set(false)
        // Schedule a delayed task after the registration window
        handler!!.postDelayed(RegistrationTimeout(this), REGISTRATION_TIMEOUT_MS)

        // Drops any earlier callback so only one request stays registered.
        unregisterNetworkCallback()

        val osVersion: Int = Build.VERSION.SDK_INT

        Log.d(tag, "routeNetworkThroughSsid: version: $osVersion")

        // Create network request for Wifi
        val networkRequestBuilder = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        networkCallback = RouterNetworkCallback(this, connectivityManager)

        val networkRequest = networkRequestBuilder.build()

        // This returns immediately. Will callback when network is ready
        connectivityManager.requestNetwork(networkRequest, networkCallback!!)

        Log.d(tag, "routeNetworkThroughSsid: Requesting network from ConnectivityManager")

        // With wifi off, registration waits for the state receiver to see wifi come up.
        if (!wifiManager.isWifiEnabled) {
            Log.d(tag, "connect: Detected that Wifi hardware is not active")
            wifiStateReceiver = RouterWifiStateReceiver(this)

            Log.d(tag, "connect: Registering callbacks for wifi activation")
            wifiStateReceiver?.let {
                context.registerReceiver(it, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
                receivers.add(it)
            }

            if (osVersion >= Build.VERSION_CODES.P) {
                val isAirplaneModeOn = Settings.System.getInt(
                    context.contentResolver,
                    Settings.Global.AIRPLANE_MODE_ON, 0) != 0

                // Returns without requesting activation. The network request and state receiver
                // stay registered.
                if (isAirplaneModeOn) {
                    airplaneModeDetected.set(true)
                    notifyState(4) // airplane mode on
                    return
                }
            }

            // wifiActivationRequested is cleared only by a failed onConnectionComplete, so
            // activation is requested at most once per failure cycle.
            if (!wifiActivationRequested) {
                // Only initiate wifi activation once.
                wifiActivationRequested = true

                notifyState(6) // activating

                Log.d(tag, "connect: Trying to activate the Wifi hardware via code")
                wifiManager.isWifiEnabled = true
            }
        } else {
            Log.d(tag, "connect: Wifi hardware is already active")
            registerWithNetwork()
        }
    }

    /**
     * Configures the given WifiConfiguration object with the target SSID and
     * authentication parameters for connecting to a secured WPA/WPA2 network.
     */
    fun applyConfig(configuration: WifiConfiguration) {
        configuration.SSID = targetSsid
        configuration.preSharedKey = presharedKey

        configuration.status = WifiConfiguration.Status.ENABLED

        // Configure security and authentication parameters
        configuration.allowedProtocols.set(WifiConfiguration.Protocol.RSN)
        configuration.allowedProtocols.set(WifiConfiguration.Protocol.WPA)
        configuration.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
        configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
        configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP)
    }

    fun onConnectionComplete(success: Boolean) {
        Log.d(tag, "onConnectionComplete: success: $success")
        // Clearing the flag lets the next attempt request activation and notify 6 again.
        if (!success) {
            wifiActivationRequested = false
            notifyState(9) // error
        } else {
            // Receivers, the timeout and the network callback are torn down before state 8 is
            // posted.
            begin()
            notifyState(8) // complete
        }
    }

    fun notifyState(state: Int) {
        context.runOnUiThread(UiStateRunnable(state, 2, this))
    }

    /**
     * Registers the app with the target Wifi network. This involves adding or updating a network
     * configuration, enabling it, and registering a receiver for supplicant state changes.
     */
    fun registerWithNetwork() {

        val currentWifiInfo = wifiManager.connectionInfo
        // connectionInfo reports the SSID quoted, so it compares directly with targetSsid.
        if (currentWifiInfo != null && currentWifiInfo.ssid != null && currentWifiInfo.ssid == targetSsid) {
            Log.d(tag, "register: ssid matches")

            val networkInfo = connectivityManager.getActiveNetworkInfo()
            if (networkInfo != null && networkInfo.isConnected) {
                Log.d(tag, "register: Already seems to be connected to the specified SSID")

                // Posts state 8 and then state 7.
                onConnectionComplete(true)
                notifyState(7) // already connected
                return
            }
        }

        Log.d(tag, "register")

        val configurations = wifiManager.configuredNetworks
        val targetConfig = configurations.find { it.SSID == targetSsid }

        // The label lets an addNetwork failure skip enabling and receiver registration while still
        // reaching the activation flag below.
        run register@{
            if (targetConfig == null) {
                Log.d(tag, "register: Registering a new SSID configuration")

                // Create a new Wifi configuration
                val newConfig = WifiConfiguration().also(::applyConfig)
                networkId = wifiManager.addNetwork(newConfig)
                if (networkId == -1) {
                    // Skip enabling; the activation state below is still updated
                    Log.e(tag, "register: Failed to register the Wifi configuration")
                    return@register
                }
            } else {
                Log.d(tag, "register: Refreshing an existing SSID configuration: " + targetConfig.SSID)

                // Update the existing Wifi configuration
                applyConfig(targetConfig)
                // Keeps the existing id in case updateNetwork fails.
                networkId = targetConfig.networkId

                // Attempt to update the wifi configuration
                val updatedNetworkId = wifiManager.updateNetwork(targetConfig)
                if (updatedNetworkId == -1) { // Update failed
                    Log.d(tag, "register: Failed to update the Wifi configuration")
                } else {
                    networkId = updatedNetworkId
                }
            }

            Log.d(tag, "register: Enabling the '${targetSsid}' ($networkId) SSID")

            registered.set(true)

            // Enable the network configuration
            wifiManager.enableNetwork(networkId, true)

            // Watches supplicant state changes for authentication failures
            val wifiStateReceiver: BroadcastReceiver = SupplicantStateReceiver(this)
            val receiverFilter = IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
            context.registerReceiver(wifiStateReceiver, receiverFilter)
            receivers.add(wifiStateReceiver)
        }

        if (!wifiActivationRequested) {
            wifiActivationRequested = true
            notifyState(6) // activating
        }
    }

    /**
     * Unregisters the network callback previously set up to monitor network state changes.
     * This is a cleanup action to be taken once network interactions are complete or to reset the callback.
     */
    fun unregisterNetworkCallback() {
        // finally clears the field even if unregistering throws, so a later call never retries the
        // same callback.
        if (networkCallback != null) {
            try {
                Log.d(tag, "Unregistering network callback")
                connectivityManager.unregisterNetworkCallback(networkCallback!!)
            } finally {
                networkCallback = null
            }
        }
    }

    /**
     * Unregisters a given [BroadcastReceiver] from the activity's context and removes it from the list of receivers.
     * This method is used to properly clean up broadcast receivers to prevent memory leaks and ensure
     * that events are no longer processed after they're unregistered.
     */
    fun unregisterReceiver(receiver: BroadcastReceiver) {
        // If the context throws for an unregistered receiver, the list entry is left in place.
        context.unregisterReceiver(receiver)
        receivers.remove(receiver)
    }
}
