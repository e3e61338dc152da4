package app.ui

import app.listener.IntListener
import app.wifi.WifiConnector

/**
 * Hands a Wi-Fi connection state to the screen that listens for it, on the UI thread where the
 * connector posts it: kind 1 comes from WifiConnector, whose host is that listener. (Kind 2,
 * WifiRouter's, comes in with WifiRouter.)
 */
class UiStateRunnable(val state: Int, val kind: Int, val source: Any) : Runnable {
    override fun run() {
        ((source as WifiConnector).host as IntListener).onValue(state)
    }
}
