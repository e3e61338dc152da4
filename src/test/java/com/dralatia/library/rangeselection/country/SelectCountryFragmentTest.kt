package com.dralatia.library.rangeselection.country

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import app.data.StandInApp
import app.data.locationOnAt
import com.dralatia.library.R
import events.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.onMainScreen

/**
 * The country selection, from the program's start: Home's "See all events" opens the event range
 * page, whose country filter opens it. The page lists the ranges' countries under "All countries"
 * (marked), the one with the range nearest the device first; the picked country filters the event
 * range page's ranges.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryFragmentTest {
    @get:Rule val backEnd = StandInApp()

    @Test
    fun thePickedCountryFiltersTheEventRangePage() {
        backEnd.signUpWithCompleteProfile()
        locationOnAt(backEnd.app, 39.8, -89.6)
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.button("See all events") != null }
            screen.click("See all events")
            screen.awaitUntil { screen.button("Filter by country, Country") != null }
            screen.click("All ranges")
            screen.click("Filter by country, Country")
            val rows = {
                host.requireView().layOutCompose()
                screen.nodes().filter { it.config.contains(SemanticsActions.OnClick) }.map(screen::text)
            }
            screen.awaitUntil { "Sweden" in rows() }
            assertEquals(listOf("All countries, ✓", "United States", "Sweden"), rows())

            screen.click("Sweden")
            screen.awaitUntil { host.navController.currentDestination?.id == R.id.selectEventRange && screen.button("Filter by country, Sweden") != null }
            screen.awaitUntil { screen.button("Harbour Range, Gothenburg") != null }
            assertEquals(null, screen.button("Springfield Driving Range, Springfield"))
        }
    }
}

/**
 * A lazy list whose items change lays them out in the next draw, which Robolectric's legacy
 * graphics leave out: lays out the Compose roots under this view as that pass would.
 */
@OptIn(ExperimentalComposeUiApi::class)
private fun View.layOutCompose() {
    if (this is ViewRootForTest) measureAndLayoutForTest() else if (this is ViewGroup) children.forEach { it.layOutCompose() }
}
