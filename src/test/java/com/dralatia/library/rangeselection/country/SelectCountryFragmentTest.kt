package com.dralatia.library.rangeselection.country

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import androidx.core.os.bundleOf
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
 * The country selection, from the program's start. Its caller, the event range page, is not in the
 * build, so the test opens it from Home as that page would, with no country chosen yet. The page
 * lists the ranges' countries under "All countries" (marked), the one with the range nearest the
 * device first; the picked country goes back to the page below as its code.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCountryFragmentTest {
    @get:Rule val backEnd = StandInApp()

    @Test
    fun thePickedCountryGoesBackAsItsCode() {
        backEnd.signUp()
        locationOnAt(backEnd.app, 39.8, -89.6)
        onMainScreen { host ->
            val home = host.navController.getBackStackEntry(R.id.nav_home)
            host.navController.navigate(R.id.selectCountryFragment, bundleOf("selectedCountry" to null))
            val screen = ComposeScreen(host)
            val rows = {
                host.requireView().layOutCompose()
                screen.nodes().filter { it.config.contains(SemanticsActions.OnClick) }.map(screen::text)
            }
            screen.awaitUntil { "Sweden" in rows() }
            assertEquals(listOf("All countries, ✓", "United States", "Sweden"), rows())

            screen.click("Sweden")
            screen.awaitUntil { host.navController.currentDestination?.id == R.id.nav_home }
            assertEquals("SE", home.savedStateHandle.get<String>("select_country_result"))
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
