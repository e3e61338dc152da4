/*
 * Drives the player profile's My bag row from the main screen with the redesign flag off and on.
 * tapMyBag sets both Remote Config defaults (shortcut on, redesign as asked), signs up a user with
 * a complete profile, opens the stats tab, waits for the row, taps it and hands the nav host and
 * screen to the test's checks. flagsOff puts both flags back to false after every test. One test
 * checks that the older bag page allows editing; the other checks the redesigned list and that a
 * club's tap reaches its detail page.
 */
package com.dralatia.library.clubs

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInApp
import com.dralatia.library.R
import com.dralatia.library.view.bravalor.AllClubsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen
import stats.page

/** The redesigned bag (flag my_bag_redesigned_club_list_enabled), from the program's start: the stats tab's player profile, its My bag row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class MyBagFragmentTest {
    @get:Rule val backEnd = StandInApp()
    /**
     * Order matters: tapMyBag reads index 0 as the shortcut flag and index 1 as the redesign flag.
     */
    private val flags = listOf("my_bag_shortcut_enabled", "my_bag_redesigned_club_list_enabled")

    /**
     * associateWith maps each name to false, so both defaults are reset whichever ones the test
     * turned on.
     */
    @After fun flagsOff() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags.associateWith { false }) }

    /** The profile's My bag row, tapped with the redesign flag [redesigned] (the shortcut's flag on). */
    private fun tapMyBag(redesigned: Boolean, then: (NavHostFragment, ComposeScreen) -> Unit) {
        // The defaults are set before sign-up and before the main screen is built.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(flags[0] to true, flags[1] to redesigned))
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            idle()
            val screen = ComposeScreen(host)
            // A lambda rather than a value, so each call searches the current node tree. Requiring
            // OnClick skips plain text nodes that also start with "My bag".
            val myBag = { screen.nodes().firstOrNull { it.config.contains(SemanticsActions.OnClick) && screen.text(it).startsWith("My bag") } }
            screen.awaitUntil { myBag() != null }
            // The row is looked up again for the click instead of reusing a node from the wait.
            screen.click(myBag()!!)
            then(host, screen)
        }
    }

    /** Without the redesign, My bag opens the bag page, where the player's bag is edited. */
    @Test
    fun withoutTheRedesignMyBagOpensTheEditableBag() = tapMyBag(false) { host, _ ->
        assertTrue(host.page<AllClubsFragment>()!!.preferencesViewModel.allowEdit)
    }

    @Test
    fun myBagOpensTheRedesignedBagWhereAClubsTapOpensItsDetails() = tapMyBag(true) { host, screen ->
        host.page<MyBagFragment>()!!
        // Waits for the club list to load before checking the club names.
        screen.awaitUntil { screen.shows("Paradym Ai Smoke MAX") }
        assertTrue(listOf("Driver", "3-wood", "1-hybrid", "7-iron", "Pitching Wedge").all { screen.shows(it) })

        // Picks the first clickable node whose combined text contains "7-iron", which is that
        // club's row.
        screen.click(screen.nodes().first { it.config.contains(SemanticsActions.OnClick) && "7-iron" in screen.text(it) })
        // The !! makes the navigation itself a check: it throws unless the detail page is now the
        // current page.
        host.page<ClubDetailFragment>()!!
        screen.awaitUntil { screen.shows("Clubhead details") }
        assertTrue(listOf("Driver - Callaway", "Loft", "9°", "Shaft details", "45.5 inches").all { screen.shows(it) })
        // Confirms that the bag's own club-detail destination was reached.
        assertEquals(R.id.myBagClubDetail, host.navController.currentDestination?.id)
    }
}
