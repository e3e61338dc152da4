package com.dralatia.library.view.activities

import android.app.Activity
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * The Wi-Fi connect screen, built by the app's own component: its Wi-Fi button starts the
 * connector (Android Q and later: WifiConnector), whose states reach the screen on the UI thread
 * (6 connecting, 7 bar full, 8 connected, 9 failed, 4 Wi-Fi off). The network side is Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
class UnableToConnectActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the screen with Wi-Fi on or off and taps its Wi-Fi button. */
    private fun tapWifiButton(wifiOn: Boolean): ActivityScenario<UnableToConnectActivity> {
        app.getSystemService(WifiManager::class.java)!!.isWifiEnabled = wifiOn
        val scenario = ActivityScenario.launchActivityForResult(UnableToConnectActivity::class.java)
        scenario.onActivity { it.findViewById<View>(R.id.wifi_button).performClick() }
        idle()
        return scenario
    }

    private fun ActivityScenario<UnableToConnectActivity>.text(id: Int): String {
        var text = ""
        onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    @Test
    fun connectedClosesWithOkAfterASecond() {
        val scenario = tapWifiButton(wifiOn = true)
        assertEquals("Connecting…", scenario.text(R.id.wifi_status_text))
        // The system grants the range network and unblocks it: 7, then 8 after 250 ms.
        shadowOf(connectivity).networkCallbacks.single().onBlockedStatusChanged(ShadowNetwork.newInstance(42), false)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertEquals("Connected", scenario.text(R.id.wifi_status_text))
        assertEquals("You are connected to the range.", scenario.text(R.id.wifi_subtitle))
        // The result shows for a second before the screen closes.
        scenario.onActivity { assertFalse(it.isFinishing) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    @Test
    fun failedStaysOpenWithNoResult() {
        val scenario = tapWifiButton(wifiOn = true)
        shadowOf(connectivity).networkCallbacks.single().onUnavailable()
        idle()
        scenario.onActivity {
            // Both flippers go back to their first child: the result image and the close button.
            assertEquals(0, it.binding!!.flipper.displayedChild)
            assertEquals(0, it.binding!!.secondaryFlipper.displayedChild)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        scenario.onActivity { it.findViewById<View>(R.id.close_button).performClick() }
        assertEquals(Activity.RESULT_CANCELED, scenario.result.resultCode)
    }

    @Test
    fun wifiOffAsksToTurnItOnThroughTheSystemPanel() {
        val scenario = tapWifiButton(wifiOn = false)
        assertEquals("Turn on Wi-Fi", scenario.text(R.id.wifi_status_text))
        scenario.onActivity { activity ->
            val dialog = activity.enableWifiDialog!!
            assertTrue(dialog.isAdded)
            // The blue button answers under the screen's request key; from Android Q the system
            // Wi-Fi panel opens.
            dialog.requireView().findViewById<View>(R.id.blue_button).performClick()
            idle()
            assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(activity).nextStartedActivity.action)
        }
    }
}
