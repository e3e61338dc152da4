package app.wifi

import android.net.ConnectivityManager
import android.net.Network
import android.util.Log

/**
 * WifiRouter's request for a Wi-Fi network (before Android Q). Once the router has enabled the
 * target network, the network that becomes available is kept as its bound network, the process is
 * bound to it and the attempt completes; a network that the system can't give ends it as failed.
 * A network that comes up before the router has registered is not the target and is ignored.
 */
class RouterNetworkCallback(
    private val router: WifiRouter,
    private val connectivityManager: ConnectivityManager,
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d(router.tag, "onAvailable: " + network)
        if (!router.registered.get()) return
        router.boundNetwork = network
        connectivityManager.bindProcessToNetwork(network)
        router.onConnectionComplete(true)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.d(router.tag, "onUnavailable!")
        router.onConnectionComplete(false)
    }
}
