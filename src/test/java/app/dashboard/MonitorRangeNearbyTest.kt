/*
 * Launches the main screen at a monitor range added to the server's seed data, and checks that
 * Home starts the Wi-Fi connector activity. The seed is a temporary copy of stubs/server/seed.json
 * with one range inserted by text replacement. This test starts its own StandInServer on that
 * file, and stop shuts the server down and deletes the file.
 */
package app.dashboard

import androidx.test.core.app.ActivityScenario
import app.data.appServices
import app.data.locationOnAt
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import com.dralatia.library.view.activities.MainNavigationActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.io.File

/** Play now from Home with one range nearby, a monitor range: Home opens the Wi-Fi connector for it. */
@RunWith(RobolectricTestRunner::class)
class MonitorRangeNearbyTest {
    // The seed with a monitor range far from the others.
    private val seed = File.createTempFile("seed", ".json").apply {
        // The insertion depends on the exact text "ranges": [ being present in the seed; without
        // it nothing is added. The trailing comma keeps the array valid in front of the existing
        // entries.
        writeText(File("stubs/server/seed.json").readText().replace("\"ranges\": [", """"ranges": [
            {"id": 103, "externalId": "r-103", "name": "Lakeside Range", "city": "Peoria", "countryCode": "US", "latitude": 40.69, "longitude": -89.59, "rangeType": 2},"""))
    }
    private val server = StandInServer(seed).start()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        server.stop()
        seed.delete()
    }

    @Test
    fun playNowAtAMonitorRangeOpensItsWifiConnector() {
        // Services, sign-in and location are all set up before the activity launches.
        appServices(app, server)
        signInWithPolicyAccepted(app, server)
        // The device is placed exactly at the inserted range's latitude and longitude.
        locationOnAt(app, 40.69, -89.59)
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use {
            assertNotNull(waitFor {
                // Started activities are drained until the connector appears, and waitFor retries
                // while none matches.
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == "com.dralatia.library.view.activities.WiFiConnectorActivity" }
            })
        }
    }
}
