package com.dralatia.library.feature.coach.overview

import android.content.Intent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import activity.ActivityModel
import activity.ActivityStatus
import app.activities.ActivityKind
import app.coach.AssignmentOverviewState
import app.ui5.AssignmentOverview
import app.data.StandInApp
import app.data.waitFor
import app.graphql.Assignment
import app.graphql.AssignmentsQuery
import coil.Coil
import coil.ImageLoader
import coil.request.CachePolicy
import com.dralatia.library.R
import com.dralatia.library.feature.coach.details.AssignmentDetailsFragment
import com.dralatia.library.view.activities.MainNavigationActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stats.composeNodes
import stats.idle
import stats.onMainScreen
import stats.page

/**
 * See my coach's assignments and one assignment's details, and practise it again: from the
 * program's start (a stored session opens the main screen, whose start fetches the coach's
 * assignments from the stand-in back end), with is_coach_enabled on, the stats tab's coach item;
 * the overview marks what it shows viewed on the back end.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentOverviewFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    /** The activity that [tap] starts. */
    private fun started(tap: () -> Unit): Intent {
        val shadow = shadowOf(backEnd.app)
        while (shadow.nextStartedActivity != null) continue
        tap()
        return shadow.nextStartedActivity
    }

    /** A section of assignments still to come is headed as such, not as overdue. */
    @Test
    fun aSectionOfComingAssignmentsIsNotHeadedOverdue() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val coming = ActivityModel("a1", ActivityKind.Draft, "Driving week", null, null, null, emptyList())
        activity.setContent { AssignmentOverview(AssignmentOverviewState(listOf(ActivityStatus.Draft to listOf(coming)), false, false), {}, {}, {}) }
        idle()
        val texts = composeNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Driving week" in texts)
        assertFalse(texts.toString(), "Overdue" in texts)
    }

    @After fun flagsOff() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_coach_enabled" to false)) }

    @Test
    fun theOverviewListsMyAssignmentWhoseDetailsLeadToTheCoachAndToPractice() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_coach_enabled" to true))
        backEnd.signUp()
        // The empty state's picture names a web address: no request leaves the machine.
        Coil.setImageLoader(ImageLoader.Builder(backEnd.app).networkCachePolicy(CachePolicy.DISABLED).build())
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            idle()
            val menu = (host.requireActivity() as MainNavigationActivity).toolbar()!!.menu
            waitFor { menu.findItem(R.id.menu_profile_get_help_button)?.takeIf { it.isVisible } }!!
            shadowOf(host.requireActivity()).clickMenuItem(R.id.menu_profile_get_help_button)
            idle()
            val screen = ComposeScreen(host)
            host.page<AssignmentOverviewFragment>()!!
            val card = {
                screen.nodes().firstOrNull { "Driving week" in screen.text(it) && it.config.contains(androidx.compose.ui.semantics.SemanticsActions.OnClick) }
            }
            screen.awaitUntil { card() != null }
            assertTrue(screen.shows("Active"))
            assertTrue(screen.shows("Due: 31 December"))
            // Of its six activities (the coach's goal kinds: HitNShots, CompleteGameNTimes, an open field game, CompleteAnyGameNTimes,
            // HitNShotsInSpecificGame and ScorePerformanceHandicapLessThan) the one to play any five games is done.
            assertTrue(screen.shows("Completed: 1/6"))
            // Shown, it is marked viewed on the back end.
            val onBackEnd = { runBlocking { backEnd.services.apolloClient().query(AssignmentsQuery()).execute() }.data!!.assignments!!.single() as Assignment }
            assertNotNull(waitFor { onBackEnd().lastViewed })

            screen.click(card()!!)
            screen.awaitUntil { host.navController.currentDestination?.id == R.id.assignmentDetailsFragment }
            host.page<AssignmentDetailsFragment>()!!
            screen.awaitUntil { screen.shows("Work on your long game.") }
            for (activity in listOf("Warm up", "Long drives", "Fairway finder", "Any five games", "Twenty long drives", "Assessment under 12.5")) {
                assertTrue(activity, screen.shows(activity))
            }

            val site = started { screen.click("Open your coach's website") }
            assertEquals(Intent.ACTION_VIEW, site.action)
            assertEquals("https://coach.example/", site.dataString)

            val next = started { screen.click("PLAY NOW") }
            assertEquals(MainNavigationActivity::class.java.name, next.component?.className)
            assertTrue(next.getBooleanExtra("arg_play_now", false))
        }
    }
}
