package app.ui

import app.listener.IntListener
import app.wifi.WifiConnector
import app.wifi.WifiRouter

/**
 * Hands a Wi-Fi connection state to the screen that listens for it, on the UI thread where the
 * connector posts it: kind 1 comes from WifiConnector, whose host is that listener; kind 2 from
 * WifiRouter (before Android Q), whose activity is.
 */
class UiStateRunnable(val state: Int, val kind: Int, val source: Any) : Runnable {
    override fun run() {
        val listener = if (kind == 2) (source as WifiRouter).activity else (source as WifiConnector).host
        (listener as IntListener).onValue(state)
    }
}
