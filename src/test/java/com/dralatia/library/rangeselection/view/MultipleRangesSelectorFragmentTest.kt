package com.dralatia.library.rangeselection.view

import app.data.signInWithPolicyAccepted
import app.data.locationOnAt
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import app.data.appServices
import app.data.waitFor
import app.model.Range
import com.dralatia.library.R
import com.dralatia.library.view.activities.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import stats.idle
import java.io.File

/**
 * Several ranges near me: Home opens the range picker on them, and picking one goes on to that
 * range's check-in, by the range's kind.
 */
@RunWith(RobolectricTestRunner::class)
class MultipleRangesSelectorFragmentTest {
    // The seed with two more ranges next to Springfield Driving Range (39.78, -89.65): a monitor
    // range 30 m north and a hybrid one 30 m south.
    private val seed = File.createTempFile("seed", ".json").apply {
        writeText(File("stubs/server/seed.json").readText().replace("\"ranges\": [", """"ranges": [
            {"id": 103, "externalId": "r-103", "name": "Lakeside Range", "city": "Springfield", "countryCode": "US", "latitude": 39.78027, "longitude": -89.65, "rangeType": 2},
            {"id": 104, "externalId": "r-104", "name": "Meadow Range", "city": "Springfield", "countryCode": "US", "latitude": 39.77973, "longitude": -89.65, "rangeType": 3},"""))
    }
    private val server = StandInServer(seed).start()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signedInAtTheRanges() {
        appServices(app, server)
        signInWithPolicyAccepted(app, server)
        locationOnAt(app, 39.78, -89.65)
    }

    @After
    fun stop() {
        server.stop()
        seed.delete()
    }

    /**
     * Play now on Home, up to the picker's list of the nearby ranges' names; then [pick] taps a row and gives the activity it
     * started, which [then] gets too while Home is still open.
     */
    private fun pickFromHome(
        then: (MainNavigationActivity, Intent) -> Unit = { _, _ -> },
        pick: (names: List<String>, rows: RecyclerView) -> Unit,
    ): Intent {
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use { scenario ->
            lateinit var activity: MainNavigationActivity
            scenario.onActivity { activity = it }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            var rows: RecyclerView? = null
            repeat(5) {
                rows = rows ?: waitFor {
                    activity.findViewById<RecyclerView>(R.id.recycler_list)?.takeIf { it.childCount == 3 }
                }
            }
            checkNotNull(rows) { "${host.navController.currentDestination} ${shadowOf(app).peekNextStartedActivity()}" }
            val list = rows!!
            pick((0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }, list)
            val started = waitFor {
                generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className != MainNavigationActivity::class.java.name }
            }!!
            then(activity, started)
            return started
        }
    }

    @Test
    fun severalRangesNearbyOpenThePickerAndTheOnePickedOpensItsCheckIn() {
        val checkIn = pickFromHome { names, rows ->
            // The ranges within 500 m, by name.
            assertEquals(listOf("Lakeside Range", "Meadow Range", "Springfield Driving Range"), names)
            rows.getChildAt(2).performClick()
        }
        assertEquals("com.dralatia.library.view.activities.ScanQRCodeActivity", checkIn.component?.className)
        assertEquals("r-101", (checkIn.getSerializableExtra("range") as Range).id)
        assertTrue(checkIn.getBooleanExtra("trca_only", false))
    }

    @Test
    fun aMonitorRangeIsJoinedOverItsWifiAndPlayedOnceConnectedAndAHybridOneOffersTheChoice() {
        val wifi = pickFromHome(then = { home, wifi ->
            // The Wi-Fi screen comes back connected: the picked range's player opens (a free range: no pay-to-play welcome).
            shadowOf(home).receiveResult(wifi, Activity.RESULT_OK, null)
            val player = waitFor { shadowOf(app).nextStartedActivity }
            assertEquals("com.dralatia.library.view.activities.TRHPlayerActivity", player?.component?.className)
        }) { _, rows -> rows.getChildAt(0).performClick() }
        assertEquals("com.dralatia.library.view.activities.WiFiConnectorActivity", wifi.component?.className)
        val hybrid = pickFromHome { _, rows -> rows.getChildAt(1).performClick() }
        assertEquals("com.dralatia.library.view.activities.HybridRangeSelectorActivity", hybrid.component?.className)
        assertEquals("r-104", (hybrid.getSerializableExtra("range") as Range).id)
    }

    /** Away from the picker and back, which makes its view again: a pick opens its range's check-in once. */
    @Test
    fun backOnThePickerAPickOpensItsCheckInOnce() {
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use { scenario ->
            lateinit var activity: MainNavigationActivity
            scenario.onActivity { activity = it }
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            val first = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_list)?.takeIf { it.childCount == 3 } }!!
            nav.navigate(R.id.aboutRangeEvent)
            waitFor { true.takeIf { !first.isAttachedToWindow } }!!
            nav.popBackStack()
            val rows = waitFor { activity.findViewById<RecyclerView>(R.id.recycler_list)?.takeIf { it !== first && it.childCount == 3 } }!!
            while (shadowOf(app).nextStartedActivity != null) continue
            rows.getChildAt(2).performClick()
            waitFor { shadowOf(app).peekNextStartedActivity() }
            repeat(10) { idle() }
            val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            assertEquals(listOf("com.dralatia.library.view.activities.ScanQRCodeActivity"), started.map { it.component?.className })
        }
    }
}
