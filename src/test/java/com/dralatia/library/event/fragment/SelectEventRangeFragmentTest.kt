package com.dralatia.library.event.fragment

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.homeEventCard
import com.dralatia.library.R
import events.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.idle
import stats.onMainScreen

/** Home's "See all events": the event range picker, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class SelectEventRangeFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /**
     * These are the full row labels, range name then city, that screen.button looks up.
     */
    private val springfield = "Springfield Driving Range, Springfield"
    private val harbour = "Harbour Range, Gothenburg"

    /** Ann's events range is Harbour Range (no events); Home's "See all events" opens the picker. */
    private fun onPicker(block: (NavHostFragment, ComposeScreen) -> Unit) {
        backEnd.signUpWithCompleteProfile()
        // commit() writes before returning, so the range is stored before onMainScreen starts the
        // activity that reads it.
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putString("EVENT_RANGE_ID", "r-102").commit()
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.button("See all events") != null }
            screen.click("See all events")
            // Waiting for the Springfield row as well as the destination means the list has
            // loaded, so a later "not shown" check cannot pass just because nothing has been drawn
            // yet.
            screen.awaitUntil { host.navController.currentDestination!!.id == R.id.selectEventRange && screen.button(springfield) != null }
            block(host, screen)
        }
    }

    @Test
    fun aRangePickedAfterSeeAllEventsIsTheOneWhoseEventsHomeShows() = onPicker { host, screen ->
        screen.click(springfield)
        screen.awaitUntil { host.navController.currentDestination!!.id == R.id.nav_home }
        screen.homeEventCard("Spring Long Drive")
        // The pick replaces the stored r-102 with Springfield's r-101, so Home keeps showing that
        // range's events.
        assertEquals("r-101", backEnd.app.getSharedPreferences("MyPref", 0).getString("EVENT_RANGE_ID", null))
    }

    @Test
    fun thePickerListsRangesWithEventsOrAllSearchesNameAndCityAndWithoutLocationAsksForIt() = onPicker { host, screen ->
        // Ranges with active events first: Harbour Range has none.
        assertTrue(screen.button(harbour) == null)
        screen.click("All ranges")
        screen.awaitUntil { screen.button(harbour) != null }
        // The search field is the first node that accepts SetText; "gothen" matches Harbour's
        // city, Gothenburg, and not Springfield.
        screen.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("gothen"))
        screen.awaitUntil { screen.button(springfield) == null }
        assertTrue(screen.button(harbour) != null)
        // No location permission: the near-me bar asks for it.
        screen.click("Ranges near me")
        // Lets the click's permission request reach the shadow activity before
        // lastRequestedPermission is read.
        idle()
        val requested = shadowOf(host.requireActivity()).lastRequestedPermission
        assertTrue(requested.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertFalse(screen.button(springfield) != null)
    }
}
