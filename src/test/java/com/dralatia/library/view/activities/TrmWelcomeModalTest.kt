package com.dralatia.library.view.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import app.dashboard.BarcodeDetectedEvent
import app.dashboard.TrmPayToPlayData
import app.dashboard.payCode
import app.data.appServices
import app.data.locationOnAt
import app.data.signInWithPolicyAccepted
import app.data.waitFor
import app.model.Range
import com.dralatia.library.util.UnityData
import com.dralatia.library.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import java.io.File
import java.time.LocalDate

/**
 * A bay check-in at a range that charges, from the program's start: Play now on Home at Harbour Range (a hybrid range),
 * its Wi-Fi row, and the connected answer (GoToTRH's launcher, kind 26) open the TRM welcome while the player holds no
 * valid pay-to-play entry for the range, and the range player once it does.
 */
@RunWith(RobolectricTestRunner::class)
class TrmWelcomeModalTest {
    // Harbour Range charges for play.
    private val seed = File.createTempFile("seed", ".json").apply {
        writeText(File("stubs/server/seed.json").readText().replace("\"rangeType\": 3}",
            "\"rangeType\": 3, \"doesRangeCharge\": true, \"timezone\": \"UTC\"}"))
    }
    private val server = StandInServer(seed).start()
    private val app = RuntimeEnvironment.getApplication()
    private val services = appServices(app, server)

    @After
    fun stop() {
        server.stop()
        seed.delete()
    }

    /** The activity that checking in at r-102 over its Wi-Fi starts. */
    private fun checkIn(signIn: Boolean = true): Intent {
        if (signIn) signInWithPolicyAccepted(app, server)
        locationOnAt(app, 57.70, 11.97)
        val started = { name: (String?) -> Boolean -> waitFor { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { name(it.component?.className) } }!! }
        val choice = ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true))
            .use { started { it == HybridRangeSelectorActivity::class.java.name } }
        ActivityScenario.launch<HybridRangeSelectorActivity>(choice).use { scenario ->
            scenario.onActivity { it.findViewById<android.view.View>(R.id.size_layout).performClick() }
            val wifi = started { it == WiFiConnectorActivity::class.java.name }
            scenario.onActivity { shadowOf(it).receiveResult(wifi, Activity.RESULT_OK, null) }
            return started { it != WiFiConnectorActivity::class.java.name }
        }
    }

    @Test
    fun anUnpaidChargingRangeWelcomesThePlayerAndItsCardOpensThePayScanWhoseCodeLetsThePlayerIn() {
        val welcome = checkIn()
        lateinit var scan: Intent
        assertEquals(TrmWelcomeModal::class.java.name, welcome.component?.className)
        ActivityScenario.launch<TrmWelcomeModal>(welcome).use { scenario ->
            scenario.onActivity { modal ->
                assertEquals("HARBOUR RANGE", modal.title.toString())
                assertTrue(modal.findViewById<TextView>(R.id.trm_welcome_text).text.contains("Harbour Range"))
                modal.findViewById<android.view.View>(R.id.trm_welcome_container).performClick()
                scan = shadowOf(app).nextStartedActivity
                assertEquals(ScanQRCodeActivity::class.java.name, scan.component?.className)
                assertTrue(scan.getBooleanExtra("pay_to_play", false))
                assertEquals("r-102", (scan.getSerializableExtra("range") as Range).id)
                // The scan starts once, until the modal shows again.
                modal.findViewById<android.view.View>(R.id.trm_welcome_container).performClick()
                assertEquals(null, shadowOf(app).nextStartedActivity)
                modal.findViewById<android.view.View>(R.id.trm_welcome_button).performClick()
                assertTrue(modal.isFinishing)
            }
        }
        // The bay's code, paid until tomorrow, read by the scanner: the scan closes and the check-in lets the player in.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ActivityScenario.launchActivityForResult<ScanQRCodeActivity>(scan).use { scanner ->
            val paid = TrmPayToPlayData(scan.getSerializableExtra("range") as Range)
            // A code paid until yesterday is refused: the invalid-code dialog, nothing stored, the scan stays open.
            lateinit var activity: ScanQRCodeActivity
            scanner.onActivity { activity = it; it.viewModel.onAction(BarcodeDetectedEvent(payCode("r-102", LocalDate.now().minusDays(1).toString()), paid, false)) }
            val dialog = waitFor { activity.supportFragmentManager.findFragmentByTag("invalidQrCode")?.view }!!
            assertEquals(activity.getString(R.string.qr_invalid_hint), dialog.findViewById<TextView>(R.id.message).text.toString())
            assertEquals(null, services.userRepository().userCache.prefs.getString("trm_paid_range_id", null))
            assertFalse(activity.isFinishing)
            dialog.findViewById<android.view.View>(R.id.blue_button).performClick()
            val code = payCode("r-102", LocalDate.now().plusDays(1).toString())
            scanner.onActivity { it.viewModel.onAction(BarcodeDetectedEvent(code, paid, false)) }
            assertEquals(Activity.RESULT_OK, waitFor { runCatching { scanner.result }.getOrNull() }!!.resultCode)
        }
        assertEquals(TRHPlayerActivity::class.java.name, checkIn(signIn = false).component?.className)
    }

    @Test
    fun aLegacyPayEntryInMillisecondsHoldsForEveryCheckIn() {
        // An older version's entry: the range, paid until this time tomorrow.
        services.userRepository().userCache.prefs.edit().putString("trm_paid_range_id", "r-102")
            .putLong("trm_paid_expiration_date", System.currentTimeMillis() + 86_400_000L).commit()
        assertEquals(TRHPlayerActivity::class.java.name, checkIn().component?.className)
        assertEquals(TRHPlayerActivity::class.java.name, checkIn(signIn = false).component?.className)
    }

    @Test
    fun aValidPayEntryGoesStraightToThePlayerWhichLearnsFromTheBackEndThatItsRangeCharges() {
        // The entry a scanned pay code stores: the range, paid until tomorrow.
        services.userRepository().userCache.prefs.edit().putString("trm_paid_range_id", "r-102")
            .putString("trm_paid_expiration_date_string", LocalDate.now().plusDays(1).toString()).commit()
        val play = checkIn()
        assertEquals(TRHPlayerActivity::class.java.name, play.component?.className)
        ActivityScenario.launch<TRHPlayerActivity>(play).use { scenario ->
            lateinit var player: TRHPlayerActivity
            scenario.onActivity { player = it }
            // What the engine asks of the range it plays: the range-charge page answers the player.
            val ask = waitFor { shadowOf(player).nextStartedActivityForResult }!!
            assertEquals(GetRangeChargeActivity::class.java.name, ask.intent.component?.className)
            ActivityScenario.launchActivityForResult<GetRangeChargeActivity>(ask.intent).use { charge ->
                val answer = waitFor { runCatching { charge.result }.getOrNull()?.takeIf { it.resultData?.hasExtra("RequiresPayment") == true } }!!
                shadowOf(player).receiveResult(ask.intent, answer.resultCode, answer.resultData)
            }
            assertEquals(true, UnityData.rangeRequirePaymentsByRangeId["r-102"])
            // A range the back end doesn't know: the page closes with no answer.
            UnityData.doesRangeRequirePayment(player, "r-999")
            ActivityScenario.launchActivityForResult<GetRangeChargeActivity>(shadowOf(player).nextStartedActivityForResult.intent).use { charge ->
                assertEquals(Activity.RESULT_CANCELED, waitFor { runCatching { charge.result }.getOrNull() }!!.resultCode)
            }
        }
    }
}
