package com.dralatia.library.view.activities

import android.app.Activity
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.dralatia.library.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.time.Duration

/**
 * The rules of the range Wi-Fi screen (the job itself runs from Home in
 * HybridRangeSelectorActivityTest), built by the app's own component with its view model from the
 * app's DI. Its connect button starts the connector (Android Q and later: WifiConnector); the
 * network side is Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
class WiFiConnectorActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val connectivity = app.getSystemService(ConnectivityManager::class.java)!!

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(wifiOn: Boolean): ActivityScenario<WiFiConnectorActivity> {
        app.getSystemService(WifiManager::class.java)!!.isWifiEnabled = wifiOn
        return ActivityScenario.launchActivityForResult(WiFiConnectorActivity::class.java)
    }

    private fun ActivityScenario<WiFiConnectorActivity>.tap(id: Int) {
        onActivity { it.findViewById<View>(id).performClick() }
        idle()
    }

    private fun ActivityScenario<WiFiConnectorActivity>.text(id: Int): String {
        var text = ""
        onActivity { text = it.findViewById<TextView>(id).text.toString() }
        return text
    }

    private fun grantNetwork() {
        shadowOf(connectivity).networkCallbacks.single().onBlockedStatusChanged(ShadowNetwork.newInstance(42), false)
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    /** A failed attempt shows the retry prompt; its button asks for the network again. */
    @Test
    fun aFailedAttemptOffersARetryThatConnects() {
        val scenario = open(wifiOn = true)
        scenario.tap(R.id.button)
        shadowOf(connectivity).networkCallbacks.single().onUnavailable()
        idle()
        assertEquals("Check that you are at the range and that Wi-Fi is on.", scenario.text(R.id.wifi_message))
        assertEquals("Try again", scenario.text(R.id.button))
        scenario.onActivity { assertEquals(0, it.binding!!.secondaryFlipper.displayedChild) }
        scenario.tap(R.id.button)
        grantNetwork()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }

    /** "Play again" leaves without connecting and asks the caller for its game menu. */
    @Test
    fun playAgainReturnsToTheGameMenu() {
        val scenario = open(wifiOn = true)
        scenario.tap(R.id.wifi_button)
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        assertEquals("GameMenu", scenario.result.resultData.getStringExtra("newMode"))
    }

    /** With Wi-Fi off the screen asks to turn it on; the dialog's button opens the Wi-Fi settings. */
    @Test
    fun wifiOffOpensTheWifiSettings() {
        val scenario = open(wifiOn = false)
        scenario.tap(R.id.button)
        assertEquals("Wi-Fi is off", scenario.text(R.id.wifi_status_text))
        scenario.onActivity { activity ->
            val dialog = activity.waitDialog!!
            dialog.requireView().findViewById<View>(R.id.blue_button).performClick()
            idle()
            assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        }
    }
}
