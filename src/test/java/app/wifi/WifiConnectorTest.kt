package app.wifi

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import app.clubs.ui.BaseActivity
import app.listener.IntListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * Ranges job "join the range Wi-Fi" (Android Q and later): WifiConnector asks the system for the
 * range network and reports each state to its screen. WiFiConnectorActivity, the screen that
 * builds it with itself as host and listener, is still out of the build, so a bare BaseActivity
 * that records the states stands in as host; the network side is Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
class WifiConnectorTest {

    class Host : BaseActivity(), IntListener {
        val states = mutableListOf<Int>()
        override fun onValue(value: Int) {
            states += value
        }
    }

    private val context: Context = RuntimeEnvironment.getApplication()
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun joinsTheRangeNetworkAndReportsSuccess() {
        context.getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
        val connector = WifiConnector(host, host)
        connector.release()
        idle()
        assertEquals(listOf(6), host.states)

        val callback = shadowOf(connectivity).networkCallbacks.single()

        // The system grants the network and unblocks it: the process is bound to it, the
        // progress finishes (7) and, 250 ms later, the connection completes (8).
        val network = ShadowNetwork.newInstance(42)
        callback.onBlockedStatusChanged(network, false)
        idle()
        assertEquals(network, connectivity.boundNetworkForProcess)
        assertEquals(listOf(6, 7), host.states)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals(listOf(6, 7, 8), host.states)
    }

    /** No network to be had: the screen hears of the failure (9) and the request is withdrawn. */
    @Test
    fun anUnavailableNetworkFailsAndReleasesTheRequest() {
        context.getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
        val connector = WifiConnector(host, host)
        connector.release()
        connector.networkCallback!!.onUnavailable()
        idle()
        assertEquals(listOf(6, 9), host.states)
        assertNull(connector.networkCallback)
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())
    }

    /**
     * With Wi-Fi off nothing is requested and the screen is asked to have it turned on (4); once
     * the hardware reports it enabled, the connection starts (6) and the network is requested.
     */
    @Test
    fun wifiOffAsksForItFirstThenConnects() {
        context.getSystemService(WifiManager::class.java)!!.isWifiEnabled = false
        val connector = WifiConnector(host, host)
        connector.release()
        idle()
        assertEquals(listOf(4), host.states)
        assertTrue(shadowOf(connectivity).networkCallbacks.isEmpty())

        context.sendBroadcast(
            Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED)
        )
        idle()
        // The receiver and the first network request each post 6.
        assertEquals(listOf(4, 6, 6), host.states)
        assertNull(connector.wifiStateReceiver)
        assertEquals(1, shadowOf(connectivity).networkCallbacks.size)
    }
}
