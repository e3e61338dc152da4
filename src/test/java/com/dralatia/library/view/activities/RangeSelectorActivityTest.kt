package com.dralatia.library.view.activities

import android.content.Intent
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import app.dashboard.OpenRangeSelector
import android.app.Activity
import app.config.sync.AppModuleHolder
import app.data.appServices
import app.data.locationOnAt
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.unity.UnityBootstrap
import com.dralatia.library.util.UnityData
import org.robolectric.shadows.ShadowActivity
import app.data.signInWithPolicyAccepted
import app.data.StandInClients
import app.graphql.GetUserQuery
import androidx.fragment.app.Fragment
import com.dralatia.library.service.api.user.models.CreateUserRequest
import com.dralatia.library.view.fragments.onboarding.LoginFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingStartFragment
import org.json.JSONObject
import org.junit.Assert.assertNotEquals
import userapi.UserApi
import app.data.waitFor
import org.junit.After
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import server.StandInServer
import java.io.File
import app.model.Range
import com.google.android.gms.maps.model.LatLng
import com.dralatia.library.R
import com.dralatia.library.view.fragments.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Ranges job "see the range list": Home's range selector (its OpenRangeSelector effect; no view-model
 * action of the first commit sends it, so the test hands Home's view model the effect) lists the player's ranges
 * from the stand-in back end by country, searches them by name, and a tap goes on the way the range
 * connects. The range player that a check-in opens hands its engine the user's data and takes the engine's
 * questions (the range's charge, the range Wi-Fi).
 */
@RunWith(RobolectricTestRunner::class)
class RangeSelectorActivityTest {
    // The seed with one more range, Lakeside Range: a monitor range, joined through the range Wi-Fi.
    private val seed = File.createTempFile("seed", ".json").apply {
        writeText(File("stubs/server/seed.json").readText().replace("\"ranges\": [", """"ranges": [
            {"id": 103, "externalId": "r-103", "name": "Lakeside Range", "city": "Springfield", "countryCode": "US", "latitude": 39.78027, "longitude": -89.65, "rangeType": 2},"""))
    }
    private val server = StandInServer(seed).start()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var services: app.di.ServiceModule

    @After
    fun stop() {
        server.stop()
        seed.delete()
    }

    /**
     * The program's start with a stored session (or, [byEmail], signed out: Ann signs in by e-mail on the onboarding's
     * login page), on Home; Home opens the range selector.
     */
    private fun openedFromHome(byEmail: Boolean = false): Intent {
        services = appServices(app, server)
        if (!byEmail) signInWithPolicyAccepted(app, server)
        var main: Intent? = null
        ActivityScenario.launch(LauncherActivity::class.java).use { main = waitFor { shadowOf(app).nextStartedActivity } }
        if (byEmail) main = signedInByEmail(main!!)
        ActivityScenario.launch<MainNavigationActivity>(main).use { scenario ->
            lateinit var home: HomeFragment
            scenario.onActivity {
                val host = it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                home = host.childFragmentManager.primaryNavigationFragment as HomeFragment
            }
            runBlocking { home.viewModel.sendEffect(OpenRangeSelector) }
            return waitFor {
                generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == RangeSelectorActivity::class.java.name }
            }!!
        }
    }

    /** Ann, who has an account, on the onboarding that the start opened ([onboarding]): its login page signs her in; gives the main screen. */
    private fun signedInByEmail(onboarding: Intent): Intent? {
        runBlocking { StandInClients(server).api(UserApi::class.java).createUser(CreateUserRequest("ann@example.com", "secret1", "Ann")) }
        ActivityScenario.launch<OnboardingActivity>(onboarding).use { scenario ->
            fun page(): Fragment? {
                var shown: Fragment? = null
                scenario.onActivity { shown = (it.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .childFragmentManager.primaryNavigationFragment?.takeIf { f -> f.view != null } }
                return shown
            }
            waitFor { page() as? OnboardingStartFragment }!!.requireView().findViewById<View>(R.id.underlined_button).performClick()
            val login = waitFor { page() as? LoginFragment }!!
            login.binding!!.emailField.text = "ann@example.com"
            login.binding!!.passwordField.text = "secret1"
            login.binding!!.submitButton.performClick()
            return waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainNavigationActivity::class.java.name } }
        }
    }

    private fun RangeSelectorActivity.shown() =
        findViewById<LinearLayout>(R.id.range_list).children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun theListShowsTheRangesByCountryASearchNarrowsItAndAHybridRangeOpensItsConnectionChoice() {
        ActivityScenario.launch<RangeSelectorActivity>(openedFromHome()).use { scenario ->
            val all = listOf("Sweden", "Harbour Range", "United States", "Lakeside Range", "Springfield Driving Range")
            waitFor { var list: List<String>? = null; scenario.onActivity { list = it.shown().takeIf { l -> l.isNotEmpty() } }; list }
            scenario.onActivity { assertEquals(all, it.shown()) }

            scenario.onActivity { it.findViewById<EditText>(R.id.search_field).setText("harb") }
            scenario.onActivity {
                assertEquals(listOf("Sweden", "Harbour Range"), it.shown())
                it.findViewById<LinearLayout>(R.id.range_list).getChildAt(1).performClick()
            }
            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals(HybridRangeSelectorActivity::class.java.name, started!!.component!!.className)
            assertEquals("r-102", (started!!.getSerializableExtra("range") as Range).id)
        }
    }

    /** The country button opens the country list; the chosen country narrows the range list to its ranges. */
    @Test
    fun aChosenCountryListsItsRanges() {
        ActivityScenario.launch<RangeSelectorActivity>(openedFromHome()).use { scenario ->
            waitFor { var list: List<String>? = null; scenario.onActivity { list = it.shown().takeIf { l -> l.isNotEmpty() } }; list }
            var picker: Intent? = null
            scenario.onActivity { it.findViewById<View>(R.id.country_button).performClick(); picker = shadowOf(it).nextStartedActivityForResult.intent }
            val chosen = ActivityScenario.launchActivityForResult<CountrySelectorActivity>(picker!!).use { countries ->
                val sweden = waitFor { var row: View? = null; countries.onActivity { row = it.findViewById<RecyclerView>(R.id.item_list).children.firstOrNull { r -> r.findViewById<TextView>(R.id.title).text == "Sweden" } }; row }
                countries.onActivity { sweden!!.performClick() }
                countries.result
            }
            assertEquals(Activity.RESULT_OK, chosen.resultCode)
            scenario.onActivity { shadowOf(it).receiveResult(picker, Activity.RESULT_OK, chosen.resultData) }
            scenario.onActivity { assertEquals(listOf("Sweden", "Harbour Range"), it.shown()) }
        }
    }

    /** With the player's location known, the country of the nearest range comes first (else the codes' order: SE, US). */
    @Test
    fun theCountryListPutsTheNearestCountryFirst() {
        services = appServices(app, server)
        signInWithPolicyAccepted(app, server)
        services.userRepository().saveLastKnownLocation(LatLng(39.8, -89.6))
        ActivityScenario.launch(CountrySelectorActivity::class.java).use { countries ->
            val shown = waitFor { var names: List<String>? = null; countries.onActivity { names = it.findViewById<RecyclerView>(R.id.item_list).children.map { r -> r.findViewById<TextView>(R.id.title).text.toString() }.toList().takeIf { l -> l.size == 3 } }; names }
            assertEquals(listOf("Any country", "United States", "Sweden"), shown)
        }
    }

    /**
     * Lakeside Range, a monitor range, joins the range Wi-Fi first; once the Wi-Fi screen answers connected, the
     * range is checked in (the selected range saved for the player). Gives what the check-in opens.
     */
    private fun checkInAtLakeside(byEmail: Boolean = false): Intent? {
        ActivityScenario.launch<RangeSelectorActivity>(openedFromHome(byEmail)).use { scenario ->
            waitFor { var list: List<String>? = null; scenario.onActivity { list = it.shown().takeIf { l -> l.isNotEmpty() } }; list }
            scenario.onActivity { it.findViewById<LinearLayout>(R.id.range_list).children.first { v -> (v as TextView).text == "Lakeside Range" }.performClick() }
            var wifi: Intent? = null
            scenario.onActivity { wifi = shadowOf(it).nextStartedActivityForResult.intent }
            assertEquals(WiFiConnectorActivity::class.java.name, wifi!!.component!!.className)

            scenario.onActivity { shadowOf(it).receiveResult(wifi, Activity.RESULT_OK, null) }
            return waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className != WiFiConnectorActivity::class.java.name } }
        }
    }

    @Test
    fun aMonitorRangeChecksInOnceItsWifiConnectsAndOpensThePlayer() {
        val player = checkInAtLakeside()
        assertEquals("r-103", AppModuleHolder().prefs.getString("selected_range_id", null))
        assertEquals(TRHPlayerActivity::class.java.name, player?.component?.className)
    }

    /**
     * The player's engine, once up, takes the signed-in user's data as the check-in copied it for the player, in the
     * game menu, with the legacy token that the back end gave her user at the e-mail sign-in (a session of hers), and
     * asks the range-charge page whether the range it plays charges. Her units are unset: the first commit's User
     * stores 0 ("unknown"), which, stored, comes before the locale's defaults.
     */
    @Test
    fun thePlayersEngineTakesTheUsersDataAndAsksWhetherItsRangeCharges() {
        val player = checkInAtLakeside(byEmail = true)
        val ann = services.userRepository().userCache.prefs
        ActivityScenario.launch<TRHPlayerActivity>(player).use { scenario ->
            val data = waitFor { UnityBootstrap.unityData }
            val token = JSONObject(data!!).getJSONObject("credentials").getString("token")
            assertNotEquals(ann.getString("com.dralatia.community.userToken", null), token)
            val user = runBlocking { StandInClients(server).also { it.token = token }.apollo().query(GetUserQuery()).execute() }
            assertEquals("ann@example.com", user.data!!.user!!.userFragment.email)
            assertEquals("{\"credentials\":{\"memberSince\":\"${ann.getString("memberSince", null)}\",\"username\":\"ann@example.com\"," +
                "\"token\":\"$token\",\"uid\":\"${ann.getString("id", null)}\",\"profileName\":\"Ann\",\"extendedReports\":false," +
                "\"gender\":\"undefined\"},\"settings\":{\"language\":\"en\",\"speed\":0,\"distance\":0,\"skill\":{}},\"mode\":\"GameMenu\"}",
                data)
            scenario.onActivity {
                val ask = shadowOf(it).nextStartedActivityForResult
                assertEquals(GetRangeChargeActivity::class.java.name, ask.intent.component?.className)
                assertEquals("r-103", ask.intent.getStringExtra("RangeId"))
                assertEquals(9589421, ask.requestCode)
            }
        }
    }

    /** The Wi-Fi screen that the player's engine asks for, left for the game menu, sends the game back to its menu. */
    @Test
    fun theWifiScreenAskedFromThePlayerSendsTheGameBackToItsMenu() {
        ActivityScenario.launch<TRHPlayerActivity>(checkInAtLakeside()).use { scenario ->
            // The game, playing a mode, asks for the range Wi-Fi.
            UnityData.setUnityMode("Practice")
            lateinit var ask: ShadowActivity.IntentForResult
            scenario.onActivity {
                it.findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<Button>().single().performClick()
                ask = generateSequence { shadowOf(it).nextStartedActivityForResult }.first { a -> a.intent.component?.className == WiFiConnectorActivity::class.java.name }
            }
            assertEquals(22, ask.requestCode)
            val left = ActivityScenario.launchActivityForResult<WiFiConnectorActivity>(ask.intent).use { wifi ->
                wifi.onActivity { it.findViewById<View>(R.id.wifi_button).performClick() }
                wifi.result
            }
            scenario.onActivity { shadowOf(it).receiveResult(ask.intent, left.resultCode, left.resultData) }
            assertEquals("GameMenu", AppModuleHolder().prefs.getString("mode", null))
        }
    }

    /** Ranges near me: the player's location is found and kept as the last known one, and the list answers Home OK. */
    @Test
    fun rangesNearMeKeepsThePlayersLocationAndAnswersHome() {
        locationOnAt(app, 57.70, 11.97)
        ActivityScenario.launchActivityForResult<RangeSelectorActivity>(openedFromHome()).use { scenario ->
            scenario.onActivity { it.findViewById<View>(R.id.locate_button).performClick() }
            assertEquals(Activity.RESULT_OK, waitFor { runCatching { scenario.result }.getOrNull() }!!.resultCode)
            val location = services.userRepository().getLastKnownLocation()!!
            assertEquals(57.70, location.latitude, 1e-6)
            assertEquals(11.97, location.longitude, 1e-6)
        }
    }
}
