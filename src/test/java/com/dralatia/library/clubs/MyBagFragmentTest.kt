package com.dralatia.library.clubs

import androidx.compose.ui.semantics.SemanticsActions
import app.data.StandInApp
import com.dralatia.library.R
import events.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stats.idle
import stats.onMainScreen
import stats.page

/**
 * The redesigned bag, from the program's start: its opener, the player profile's My Bag tap with
 * my_bag_redesigned_club_list_enabled on, is not in the build yet, so the test goes to its
 * destination in the main graph as that opener would.
 */
@RunWith(RobolectricTestRunner::class)
class MyBagFragmentTest {
    @get:Rule val backEnd = StandInApp()

    @Test
    fun theBagListsItsClubsAndAClubsTapOpensItsDetails() {
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            host.navController.navigate(R.id.myBagFragment)
            idle()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Paradym Ai Smoke MAX") }
            assertTrue(listOf("Driver", "3-wood", "1-hybrid", "7-iron").all { screen.shows(it) })

            screen.click(screen.nodes().first { it.config.contains(SemanticsActions.OnClick) && "7-iron" in screen.text(it) })
            host.page<ClubDetailFragment>()!!
            screen.awaitUntil { screen.shows("Club details") }
            assertEquals(R.id.myBagClubDetail, host.navController.currentDestination?.id)
        }
    }
}
