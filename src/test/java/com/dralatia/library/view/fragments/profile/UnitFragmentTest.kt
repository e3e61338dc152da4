package com.dralatia.library.view.fragments.profile

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.data.StandInApp
import app.data.waitFor
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.helpers.DistanceType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen
import stats.page

/**
 * Units, from the program's start: the settings tab's units row opens the units page, whose picks
 * are sent to the stand-in back end on going back; and the migration of a stored legacy unit.
 */
@RunWith(RobolectricTestRunner::class)
class UnitFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    private val users get() = backEnd.services.userRepository()

    @Test
    fun theUnitsRowStoresThePickedUnits() {
        val user = backEnd.signUp()
        runBlocking { users.setUserPreferences(distanceTypeId = DistanceType.METRIC.serverID, speedUnitId = 1).getOrThrow() }

        onMainScreen { host ->
            // Home reads the user from the back end as it opens; a read still in flight when the units
            // are saved would store the units from before the save, as it would on a slow network.
            repeat(200) { waitFor { Unit }; Thread.sleep(10) }
            host.navController.navigate(R.id.nav_settings)
            host.page<ProfileFragment>()!!.requireView().findViewById<View>(R.id.units_row).performClick()
            val page = host.page<UnitFragment>()!!.requireView()
            assertTrue(page.findViewById<RadioButton>(R.id.unit_metric_button).isChecked)
            page.findViewById<View>(R.id.unit_yards_button).performClick()
            page.findViewById<View>(R.id.unit_kmh_button).performClick()
            host.requireActivity().onBackPressedDispatcher.onBackPressed()

            fun shown() = host.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view
                ?.findViewById<View>(R.id.units_row)?.findViewById<TextView>(R.id.row_selection)?.text?.toString()
            waitFor { shown()?.takeIf { it == "yd \u2022 km/h" } }
            assertEquals("yd \u2022 km/h", shown())
        }
        val stored = runBlocking { users.loadUser(user.id) }
        assertEquals(DistanceType.YARDS.serverID, stored.distanceType)
        assertEquals(3, stored.speedUnitType)
    }

    /**
     * A stored legacy unit is migrated when Home reads the user at the start: only the legacy "YARD" means yards, any
     * other stored unit becomes metric. Either is sent, and the legacy unit is removed.
     */
    @Test
    fun aStoredLegacyUnitIsMigratedAndSent() {
        val user = backEnd.signUp()
        val legacy = backEnd.app.getSharedPreferences("UserPrefs." + user.id, 0)
        fun store(unit: String) = legacy.edit().putString("com.dralatia.community.distanceUnit", unit).commit()
        fun sent() = runBlocking { users.userApi.login(LoginRequest(StandInApp.EMAIL, StandInApp.PASSWORD)) }.result!!.user.distanceType
        store("YARD")
        onMainScreen { assertEquals(DistanceType.YARDS.serverID, waitFor { sent().takeIf { it == DistanceType.YARDS.serverID } }) }
        assertNull(legacy.getString("com.dralatia.community.distanceUnit", null))
        store("Yards")
        runBlocking { users.resetDistanceUnit() }
        assertNull(legacy.getString("com.dralatia.community.distanceUnit", null))
        assertEquals(DistanceType.METRIC.serverID, sent())
    }
}
