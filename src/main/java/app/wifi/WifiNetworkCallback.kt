/*
 * Receives the outcome of the connector's network request on its main-thread handler, mostly just
 * logging. Losing the network, or never finding one, releases the request through the connector,
 * with onUnavailable first posting state 9. Once the network reports it is unblocked, the process
 * is bound to it, which also stops begin from withdrawing the request, and states 7 and then 8
 * follow.
 */
package app.wifi

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Handler
import android.util.Log

class WifiNetworkCallback(val connector: WifiConnector, val handler: Handler):
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        Log.d(connector.tag, "onAvailable: " + network.networkHandle)
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        Log.d(connector.tag, "onLosing: " + network.networkHandle)
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        Log.d(connector.tag, "onLost: " + network.networkHandle)

        // After this release begin finds no callback to withdraw, and reconnecting needs a fresh
        // requestNetwork call.
        WifiConnector.releaseNetworkCallback(connector)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.d(connector.tag, "onUnavailable!")

        connector.postState(9)

        WifiConnector.releaseNetworkCallback(connector)
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        Log.d(connector.tag, "onCapabilitiesChanged: " + network.networkHandle + " capabilities: " + networkCapabilities)
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
        Log.d(connector.tag, "onLinkPropertiesChanged: " + network.networkHandle + " properties: " + linkProperties)
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
        Log.d(connector.tag, "onBlockedStatusChanged: " + network.networkHandle + " blocked: " + blocked)

        // Only the unblocked case acts; a blocked report is just logged, and each unblocked report
        // binds and posts both states again.
        if (!blocked) {
            // bind this process to this network (if it isn't already)
            connector.connectivityManager.bindProcessToNetwork(network)
            Log.d(connector.tag, "onBlockedStatusChanged: connected!")
            connector.postState(7)
            handler.postDelayed({ connector.postState(8) }, 250) // TaskRunnable's case 16 (R8-merged, stays out)
        }
    }
}
