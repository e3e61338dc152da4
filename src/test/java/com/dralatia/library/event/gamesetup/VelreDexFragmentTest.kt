package com.dralatia.library.event.gamesetup

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.data.StandInApp
import app.data.StandInClients
import app.event.create.ClosestToPin
import app.event3.CreateEvent
import app.event3.RangeEvent2
import app.dralatia.mappers.HoleCount
import app.gamemode.CourseDescription
import app.gamemode.TaldaBex
import app.golf.ui.VirtualHole
import app.velredex.Listener
import app.velredex.VelreDexViewModel
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import units.MetricUnit

/** An event's game setup page, from its details, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class VelreDexFragmentTest {
    @get:Rule
    val backEnd = StandInApp()
    /**
     * Both are set only by openHome; reading them before it runs throws.
     */
    private lateinit var screen: ComposeScreen
    private lateinit var user: StandInClients

    /** A signed-up player (metres) on Home, which stores the initial data's holes. */
    private fun openHome(): NavHostFragment {
        user = backEnd.signUpWithCompleteProfile()
        // Stored before the main graph opens; the "135 m" texts expected below depend on it.
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putInt("distance_type", 1).commit()
        val (host, screen) = backEnd.openMainGraph()
        // The event's hole and the course and tee lookups depend on the initial data that Home
        // stores.
        backEnd.awaitInitialData()
        this.screen = screen
        return host
    }

    /**
     * The cast throws unless the game setup page is the current destination, so callers wait for
     * it first.
     */
    private fun page(host: NavHostFragment) = host.childFragmentManager.primaryNavigationFragment as VelreDexFragment

    /** The player's own closest-to-the-pin event on the initial data's hole 7 of Lakeside Links. */
    private fun hostedEvent(): RangeEvent2 {
        // The pin distance is a string paired with its unit and later shows as "7 (135 m)".
        val hole = VirtualHole("ctp1", "Lakeside Links", "Springfield", "7", "135" to MetricUnit)
        return runBlocking { user.events().createEvent(CreateEvent("Pin day", null, ClosestToPin(hole), null, null)) }
    }

    @Test
    fun theDetailsOfAnEventTheUserHostsOpenItsGameSetupFromTheBackEnd() {
        val host = openHome()
        val nav = host.navController
        // The player hosts a closest-to-the-pin event on the initial data's hole 7 of Lakeside Links.
        val id = hostedEvent().id
        nav.navigate(R.id.action_homeFragment_to_eventDetailsFragment, bundleOf("eventId" to id))
        screen.awaitUntil { screen.shows("Pin day") }
        // The details name the course with its hole and the pin's distance, as the game setup does.
        screen.awaitUntil { screen.shows("Lakeside Links · 7 (135 m)") }

        screen.click("Game setup")
        screen.awaitUntil { nav.currentDestination!!.id == R.id.eventGameSetup && screen.shows("Lakeside Links") }
        val texts = screen.nodes().map { screen.text(it) }.filter { it.isNotEmpty() }
        // Earlier nodes, such as the toolbar, are skipped by starting at the mode's title; the
        // next five texts must follow in this order.
        assertEquals(listOf("Closest to the Pin", "Get your shot as close to the pin as you can.", "Course", "Lakeside Links", "Pin distance", "7 (135 m)"),
            texts.dropWhile { it != "Closest to the Pin" }.take(6))

        // Reset empties the page.
        page(host).sendIntent(Listener)
        screen.awaitUntil { !screen.shows("Lakeside Links") }
        // After the reset, every node's text is empty, not just the course name.
        assertTrue(screen.nodes().none { screen.text(it).isNotEmpty() })
    }

    @Test
    fun anEventTheBackEndDoesNotListShowsTheErrorAndThePageStays() {
        val host = openHome()
        val nav = host.navController
        // Navigates straight to the page with an id the back end does not list.
        nav.navigate(R.id.eventGameSetup, bundleOf("eventId" to "nope"))
        // The error shows as a child fragment of the page, recognized by its argumentTitle.
        screen.awaitUntil { page(host).childFragmentManager.fragments.any { it.arguments?.getString("argumentTitle") == backEnd.app.getString(R.string.something_went_wrong_title) } }
        assertEquals(R.id.eventGameSetup, nav.currentDestination!!.id)
        // No setup content loads for the unknown event.
        assertFalse(screen.shows("Course"))
    }

    /** The player's event, and the view model of its game setup page, open on it. */
    private fun setupModel(): Pair<RangeEvent2, VelreDexViewModel> {
        val host = openHome()
        val event = hostedEvent()
        host.navController.navigate(R.id.eventGameSetup, bundleOf("eventId" to event.id))
        // Waits until the page is the primary fragment, so page() can cast it.
        screen.awaitUntil { host.childFragmentManager.primaryNavigationFragment is VelreDexFragment }
        return event to page(host).viewModel
    }

    @Test
    fun theCourseCarriesTheVirtualGolfHolesOrAStoredClosestToPinHoleAndNeedsAName() {
        val courses = setupModel().second.courseRepository
        fun course(name: String?, holes: HoleCount?, configurationId: String?, mode: GameMode) =
            runBlocking { courses.resolveCourse(name, holes, configurationId, mode) }
        // Virtual golf keeps the hole count, wrapped in TaldaBex.
        assertEquals(CourseDescription("Lakeside Links", TaldaBex(HoleCount.BACK_9)), course("Lakeside Links", HoleCount.BACK_9, null, GameMode.VIRTUAL_GOLF))
        // Closest to the pin with a configuration id gives the name with no holes.
        assertEquals(CourseDescription("Lakeside Links", null), course("Lakeside Links", null, "ctp9", GameMode.CLOSEST_TO_PIN))
        // Long drive drops the given hole count as well.
        assertEquals(CourseDescription("Lakeside Links", null), course("Lakeside Links", HoleCount.BACK_9, "ctp1", GameMode.LONG_DRIVE))
        // Without a name there is no course at all.
        assertNull(course(null, HoleCount.BACK_9, "ctp1", GameMode.VIRTUAL_GOLF))
    }

    @Test
    fun eachTeeListsItsCategoriesAndACategoryOffTheCoursesTeesMakesThemInvalid() {
        val (event, model) = setupModel()
        // Copies the event with the given mode, course c1 and one category per tee id, category i
        // named "Cat i"; the result becomes tee name to category names, and null stays null.
        fun tees(mode: GameMode, vararg teeIds: String) = runBlocking {
            model.getTeeAndCategoryList(event.copy(gameMode = mode, courseId = "c1", leaderboardCategories = teeIds.mapIndexed { i, tee ->
                LeaderboardCategory("k$i", "Cat $i", LeaderboardGender.MALE, null, null, true, tee)
            }))
        }?.map { (tee, categories) -> tee.name to categories.map { it.name } }
        // Virtual golf on Lakeside Links: its tees t1 (Championship) and t2 (Forward).
        assertEquals(listOf("Championship" to listOf("Cat 0"), "Forward" to listOf("Cat 1", "Cat 2")), tees(GameMode.VIRTUAL_GOLF, "t1", "t2", "t2"))
        // A tee id the course lacks, t9, turns the whole result into an empty list rather than
        // null.
        assertEquals(emptyList<Any>(), tees(GameMode.VIRTUAL_GOLF, "t1", "t9"))
        // With no categories the result is null.
        assertNull(tees(GameMode.VIRTUAL_GOLF))
        assertNull(tees(GameMode.CLOSEST_TO_PIN, "t1"))
    }
}
