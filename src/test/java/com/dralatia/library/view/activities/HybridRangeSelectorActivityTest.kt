package com.dralatia.library.view.activities

import app.data.signInWithPolicyAccepted
import app.data.locationOnAt
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.config.sync.AppModuleHolder
import app.data.appServices
import app.data.waitFor
import app.model.Range
import com.dralatia.library.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import server.StandInServer
import java.time.Duration

/**
 * Ranges jobs "choose how to connect to a bay" and "join the range Wi-Fi", from the program's
 * start: a signed-in player at Harbour Range (a hybrid range on the stand-in back end) presses
 * Play now; Home finds the range and opens its connection choice (HybridRangeSelectorActivity),
 * whose rows lead to the bay's QR scanner or to the range Wi-Fi (WiFiConnectorActivity).
 */
@RunWith(RobolectricTestRunner::class)
class HybridRangeSelectorActivityTest {
    private val server = StandInServer().start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun atHarbourRange() {
        appServices(app, server)
        signInWithPolicyAccepted(app, server)
        locationOnAt(app, 57.70, 11.97)
    }

    @After
    fun stop() = server.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Play now on Home, up to the screen it opens for the hybrid range nearby. */
    private fun openedFromHome(): Intent {
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use {
            return waitFor {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == HybridRangeSelectorActivity::class.java.name }
            }!!
        }
    }

    private fun <A : Activity> ActivityScenario<A>.started(): Intent {
        var intent: Intent? = null
        onActivity { intent = shadowOf(it).nextStartedActivity }
        return intent!!
    }

    @Test
    fun theBayRowScansTheBaysCodeAtThisRangeAndInfoExplainsTheBayTypes() {
        ActivityScenario.launch<HybridRangeSelectorActivity>(openedFromHome()).use { scenario ->
            scenario.onActivity { assertEquals("HARBOUR RANGE", it.title) }
            scenario.onActivity { it.findViewById<View>(R.id.bays_layout).performClick() }
            val scan = scenario.started()
            assertEquals("com.dralatia.library.view.activities.ScanQRCodeActivity", scan.component!!.className)
            assertEquals("r-102", (scan.getSerializableExtra("range") as Range).id)
            assertTrue(scan.getBooleanExtra("trca_only", false))

            scenario.onActivity { shadowOf(it).clickMenuItem(R.id.action_info) }
            val info = scenario.started()
            assertEquals(BayTypeInfoActivity::class.java.name, info.component!!.className)
            // A hybrid range's bay types show with the settings card.
            ActivityScenario.launch<BayTypeInfoActivity>(info).use { page ->
                page.onActivity {
                    assertEquals("BAY TYPES", it.title.toString())
                    assertEquals(View.VISIBLE, it.findViewById<View>(R.id.coach_core_settings).visibility)
                }
            }
        }
    }

    @Test
    fun theWifiRowJoinsTheRangeNetworkSelectsTheRangeAndOpensItsPlayer() {
        app.getSystemService(WifiManager::class.java)!!.isWifiEnabled = true
        ActivityScenario.launch<HybridRangeSelectorActivity>(openedFromHome()).use { hybrid ->
            hybrid.onActivity { it.findViewById<View>(R.id.size_layout).performClick() }
            val wifiIntent = hybrid.started()
            assertEquals(WiFiConnectorActivity::class.java.name, wifiIntent.component!!.className)

            val wifi = ActivityScenario.launchActivityForResult<WiFiConnectorActivity>(wifiIntent)
            wifi.onActivity { it.findViewById<View>(R.id.button).performClick() }
            idle()
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            shadowOf(connectivity).networkCallbacks.single().onBlockedStatusChanged(ShadowNetwork.newInstance(42), false)
            idle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            wifi.onActivity { assertEquals("Connected", it.findViewById<TextView>(R.id.wifi_status_text).text.toString()) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
            assertEquals(Activity.RESULT_OK, wifi.result.resultCode)
            // The caller gets the network the process is bound to.
            assertEquals(42, wifi.result.resultData.getParcelableExtra<android.net.Network>("network")!!.netId)

            // The connected result comes back to the connection choice: Harbour Range is the selected range, and
            // its player opens (a free range: no pay-to-play welcome).
            hybrid.onActivity { shadowOf(it).receiveResult(wifiIntent, wifi.result.resultCode, wifi.result.resultData) }
            val player = waitFor {
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className != WiFiConnectorActivity::class.java.name }
            }
            assertEquals("r-102", AppModuleHolder().prefs.getString("selected_range_id", null))
            assertEquals("com.dralatia.library.view.activities.TRHPlayerActivity", player?.component?.className)
        }
    }
}
