package app.dashboard

import app.data.StandInApp
import app.data.signInWithPolicyAccepted
import app.data.simulateGps
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ConfirmDialogFragment
import events.ComposeScreen
import com.dralatia.library.R
import android.location.LocationManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ViewModelComponentImpl
import app.model.Range
import com.dralatia.library.view.activities.MainNavigationActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Finding the range I'm at from Home: the device's location (Robolectric's location shadow), the
 * back end's ranges within 500 m, and what Home does with them.
 */
@RunWith(RobolectricTestRunner::class)
class RangeSearchTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val app = RuntimeEnvironment.getApplication()
    private val services = standIn.services
    private var viewModel: DashboardViewModel? = null

    @Before
    fun locationOn() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun stop() {
        viewModel?.viewModelScope?.cancel()
    }

    /** The device is [metresNorth] north of Springfield Driving Range (39.78, -89.65). */
    private fun deviceAt(metresNorth: Int) = simulateGps(app, 39.78 + metresNorth / 111_000.0, -89.65)

    /** Play now on Home asks a question, titled [title]; its yes is tapped, then [then] runs on the main screen. */
    private fun answerPlayNowQuestion(title: Int, then: (MainNavigationActivity) -> Unit) {
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use { scenario ->
            lateinit var activity: MainNavigationActivity
            scenario.onActivity { activity = it }
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val dialog = waitFor {
                host.childFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                    ?.filterIsInstance<ConfirmDialogFragment>()?.firstOrNull()?.view
            }!!
            assertEquals(activity.getString(title), dialog.findViewById<TextView>(R.id.title).text.toString())
            dialog.findViewById<View>(R.id.blue_button).performClick()
            then(activity)
        }
    }

    /** The range check-in (ScanQRCodeActivity) that the app started. */
    private fun startedCheckIn(): Intent = waitFor {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { started: Intent ->
            started.component?.className == "com.dralatia.library.view.activities.ScanQRCodeActivity"
        }
    }!!

    @Test
    fun playNowFindsTheRangeIAmAtAndOpensItsCheckIn() {
        // Ann is signed in and has accepted the privacy policy, on the back end as on the device.
        signInWithPolicyAccepted(app, server)
        deviceAt(50)

        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use {
            val checkIn = startedCheckIn()
            assertEquals("r-101", (checkIn.getSerializableExtra("range") as Range).id)
            assertTrue(checkIn.getBooleanExtra("trca_only", false))
        }
    }

    /** Home's Play now button finds the range Ann is at and opens its check-in. */
    @Test
    fun homesPlayNowButtonFindsTheRangeIAmAtAndOpensItsCheckIn() {
        signInWithPolicyAccepted(app, server)
        deviceAt(50)
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, false)).use { scenario ->
            lateinit var activity: MainNavigationActivity
            scenario.onActivity { activity = it }
            val screen = ComposeScreen(activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!)
            val playNow = activity.getString(R.string.button_play_now)
            screen.awaitUntil { screen.button(playNow) != null }
            screen.click(playNow)
            assertEquals("r-101", (startedCheckIn().getSerializableExtra("range") as Range).id)
        }
    }

    private fun search(): NavigationEffect? {
        val viewModel = ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle())
            .hiltViewModelMap[DashboardViewModel::class.java]!!.get() as DashboardViewModel
        this.viewModel = viewModel
        val effects = mutableListOf<NavigationEffect>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        // Home's answer once location is on.
        viewModel.viewModelScope.launch { viewModel.onLocationEnabled() }
        return waitFor { effects.firstOrNull() }
    }

    /** No range within 500 m: Play now asks whether Ann is at a range anyway, and yes opens the QR check-in for any range. */
    @Test
    fun aRangeMoreThan500mAwayIsNotNearbySoHomeOffersTheCheckInByCode() {
        signInWithPolicyAccepted(app, server)
        deviceAt(560)
        answerPlayNowQuestion(R.string.at_range_confirmation_title) {
            val checkIn = startedCheckIn()
            assertNull(checkIn.getSerializableExtra("range"))
        }
    }

    /** Without the location permission Play now says why it needs it; its button asks for it, and once granted the range Ann is at opens its check-in. */
    @Test
    fun withoutThePermissionPlayNowAsksForItThenFindsTheRange() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        signInWithPolicyAccepted(app, server)
        deviceAt(50)
        answerPlayNowQuestion(R.string.location_dialog_title) { activity ->
            val request = waitFor { shadowOf(activity).lastRequestedPermission }!!
            shadowOf(app).grantPermissions(*request.requestedPermissions)
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            val checkIn = startedCheckIn()
            assertEquals("r-101", (checkIn.getSerializableExtra("range") as Range).id)
        }
    }

    /** Location off: Play now asks to turn it on (the settings' resolution); once Ann is back with it on, Home searches again and opens the check-in. */
    @Test
    fun withLocationOffPlayNowAsksToTurnItOnThenSearchesAgain() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(false)
        signInWithPolicyAccepted(app, server)
        deviceAt(50)
        ActivityScenario.launch<MainNavigationActivity>(MainNavigationActivity.launchIntent(app, true)).use { scenario ->
            lateinit var activity: MainNavigationActivity
            scenario.onActivity { activity = it }
            val resolution = waitFor { shadowOf(activity).lastIntentSenderRequest }!!
            shadowOf(manager).setLocationEnabled(true)
            activity.activityResultRegistry.dispatchResult(resolution.requestCode, Activity.RESULT_OK, null)
            assertEquals("r-101", (startedCheckIn().getSerializableExtra("range") as Range).id)
        }
    }

    /** Location off: the search asks to turn it on and takes its loading overlay off Home. */
    @Test
    fun withLocationOffTheSearchStopsLoading() {
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(false)
        signInWithPolicyAccepted(app, server)
        deviceAt(50)
        assertTrue(search() != null)
        assertFalse(waitFor { viewModel!!.homeState.value }!!.isLoading)
    }

    @Test
    fun aFailedRangeListIsShownAsAnError() {
        server.stop()
        deviceAt(50)
        assertTrue(search() is ErrorEffect)
    }
}
