package com.dralatia.library.event.create

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavController
import app.data.StandInApp
import app.data.StandInClients
import app.data.waitFor
import com.dralatia.library.service.api.user.models.SkillRequest
import com.dralatia.library.service.api.user.models.UpdateUserRequest
import com.dralatia.library.view.fragments.HomeFragment
import stats.page
import app.dralatia.mappers.HoleCount
import app.event3.RangeEvent2
import com.dralatia.library.R
import com.dralatia.library.enums.GameMode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import stats.composeNodes
import stats.idle
import stats.onMainScreen
import java.util.Locale

/** Creating a private event from Home, built by the app's DI, against the stand-in back end. */
@RunWith(RobolectricTestRunner::class)
class CreateEventFragmentTest {
    @get:Rule
    val backEnd = StandInApp()

    // Private events, their game-mode picker and their date picker are behind their feature flags (Remote Config).
    @Before
    fun flagsOn() = flags(true)

    @After
    fun flagsOff() = flags(false)

    private fun flags(on: Boolean) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("create_private_event_enabled" to on, "create_private_event_game_modes_picker_enabled" to on,
                "create_private_event_date_picker_enabled" to on))
    }

    private fun ComposeScreen.type(field: Int, text: String) {
        nodes().filter { it.config.contains(SemanticsActions.SetText) }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /**
     * With her profile incomplete Home's create button asks her to complete it; once her profile is
     * saved complete (the completion's update), the open Home follows the stored profile and the same
     * button opens the form.
     */
    @Test
    fun aProfileCompletedWhileHomeIsOpenLetsTheCreateButtonOpenTheForm() {
        backEnd.signUp()
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.button("Create event") != null }
            screen.click("Create event")
            val home = host.page<HomeFragment>()!!
            checkNotNull(waitFor { home.childFragmentManager.findFragmentByTag("promptCompleteProfileCreateEvent") }) { "no prompt to complete the profile" }
            // Home's own read of the user, still in flight, would store her profile from before the update.
            backEnd.awaitUserSync()
            runBlocking {
                backEnd.services.userRepository().updateUser(UpdateUserRequest(StandInApp.EMAIL, stance = 1, gender = 2,
                    birthdate = "1990-05-01", skill = SkillRequest(skillLevel = "BEGINNER"))).getOrThrow()
            }
            checkNotNull(waitFor { home.viewModel.homeState.value.isProfileComplete.takeIf { it } }) { "Home never saw the profile complete" }
            screen.click("Create event")
            screen.awaitUntil { host.navController.currentDestination!!.id == R.id.createEventFragment }
        }
    }

    @Test
    fun homesCreateEventFormCreatesALongDriveEventOnTheBackEndAndOpensItsDetails() {
        val ann = backEnd.signUpWithCompleteProfile()
        // Her home range runs no event (with one running, the button shows the intro instead).
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putString("EVENT_RANGE_ID", "r-102").commit()
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            val nav = host.navController
            screen.awaitUntil { screen.button("Create event") != null }
            screen.click("Create event")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.shows("New event") }
            screen.type(0, "Friday drives")
            screen.type(1, "Longest wins")
            // The back end creates long-drive and approach events: the mode is picked on the game-mode page.
            screen.click("Game mode")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.selectGameModeFragment && screen.button("Long Drive") != null }
            screen.click("Long Drive")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("Game mode") != null }
            assertFalse(screen.enabled(screen.button("Create event")!!))
            screen.click(screen.checkbox()!!)
            screen.click("Create event")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows("Friday drives") }
            val event = runBlocking { ann.events().fetchEvent(nav.currentBackStackEntry!!.arguments!!.getString("eventId")!!) }
            val annId = backEnd.app.getSharedPreferences("MyPref", 0).getString("id", null)
            assertEquals(listOf("Friday drives", "Longest wins", GameMode.LONG_DRIVE, annId),
                listOf(event.name, event.description, event.gameMode, event.hostUserId))
        }
    }

    /** With an event running at her home range, Home's create button shows the create-event intro and stays on Home. */
    @Test
    fun withAnEventActiveTheCreateButtonShowsTheIntro() {
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            val home = host.page<HomeFragment>()!!
            screen.awaitUntil { screen.button("Create event") != null && home.viewModel.homeState.value.listState != null }
            screen.click("Create event")
            fun intro() = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()
            screen.awaitUntil { intro() != null }
            assertEquals(backEnd.app.getString(R.string.create_event_intro_title), intro()!!.arguments!!.getString("argumentTitle"))
            assertEquals(R.id.nav_home, host.navController.currentDestination!!.id)
        }
    }

    /** Signs a player up (her home range runs no event) and opens Home's create form, on which [block] runs. */
    private fun <T> onCreateForm(block: (StandInClients, ComposeScreen, NavController) -> T): T {
        val ann = backEnd.signUpWithCompleteProfile()
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putString("EVENT_RANGE_ID", "r-102").commit()
        // The holes and courses come with the initial data, which Home stores when it opens (the selectors read them once).
        return onMainScreen { host ->
            val screen = ComposeScreen(host)
            val nav = host.navController
            screen.awaitUntil { screen.button("Create event") != null }
            backEnd.awaitInitialData()
            screen.click("Create event")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.shows("New event") }
            block(ann, screen, nav)
        }
    }

    /** With the game-mode picker's flag off, the form shows its mode, which can't be changed: no game-mode button. */
    @Test
    fun withoutThePickerFlagTheFormShowsItsModeAsText() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("create_private_event_game_modes_picker_enabled" to false))
        onCreateForm { _, screen, _ ->
            assertTrue(screen.shows("Closest to the Pin") && screen.button("Game mode") == null)
        }
    }

    /** A title the back end finds profane (its isProfane query) is marked as an error once typed (the keyboard's done); a clean one is not. */
    @Test
    fun aProfaneTitleIsMarkedWhenTyped() {
        onCreateForm { _, screen, _ ->
            fun title() = screen.nodes().filter { it.config.contains(SemanticsActions.SetText) }[0]
            fun done(text: String) {
                screen.type(0, text)
                title().config[SemanticsActions.OnImeAction].action!!.invoke()
            }
            done("What the heck drive")
            screen.awaitUntil { title().config.contains(SemanticsProperties.Error) }
            done("Friday drives")
            screen.awaitUntil { !title().config.contains(SemanticsProperties.Error) }
        }
    }

    /** Names the event on the create form, lets [pick] choose its setup, accepts the terms and creates it: the back end's event. */
    private fun createdEvent(name: String, pick: (ComposeScreen, NavController) -> Unit): RangeEvent2 =
        onCreateForm { ann, screen, nav ->
            screen.type(0, name)
            pick(screen, nav)
            screen.click(screen.checkbox()!!)
            screen.click("Create event")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.eventDetailsFragment && screen.shows(name) }
            runBlocking { ann.events().fetchEvent(nav.currentBackStackEntry!!.arguments!!.getString("eventId")!!) }
        }

    /** The picked hole's distance (135 m) shows in the player's unit, yards. */
    @Test
    fun aClosestToPinEventIsCreatedOnTheHolePickedInTheHoleSelector() {
        val event = createdEvent("Pin day") { screen, nav ->
            backEnd.app.getSharedPreferences("MyPref", 0).edit().putInt("distance_type", 3).commit()
            screen.click("Select a course")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.selectVirtualHoleFragment && screen.shows("Lakeside Links 7") }
            screen.click("Lakeside Links 7, Springfield")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("Hole 7 - 148 yd") != null }
        }
        assertEquals(listOf(GameMode.CLOSEST_TO_PIN, "ctp1"), listOf(event.gameMode, event.configurationId))
    }

    @Test
    fun anApproachEventIsCreatedOnTheCoursePickedInTheCourseSelector() {
        val event = createdEvent("Approach day") { screen, nav ->
            screen.click("Game mode")
            screen.awaitUntil { screen.button("Approach Challenge") != null }
            screen.click("Approach Challenge")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("Select a course") != null }
            screen.click("Select a course")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.approachCourseSelectorFragment && screen.button("Lakeside Links, Springfield") != null }
            screen.click("Lakeside Links, Springfield")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("Lakeside Links") != null }
        }
        assertEquals(listOf(GameMode.APPROACH_CHALLENGE, "a1"), listOf(event.gameMode, event.configurationId))
    }

    @Test
    fun aVirtualGolfEventIsCreatedOnTheCourseHolesAndTeePickedInTheCourseSelector() {
        val event = createdEvent("Virtual day") { screen, nav ->
            screen.click("Game mode")
            screen.awaitUntil { screen.button("Virtual Golf") != null }
            screen.click("Virtual Golf")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("Select a course") != null }
            screen.click("Select a course")
            screen.awaitUntil { screen.frame(); nav.currentDestination!!.id == R.id.taldaBexCourseSelectorFragment && screen.button("Lakeside Links, Springfield") != null }
            screen.click("Front 9")
            // A tap on the course shows its tees.
            screen.click("Lakeside Links, Springfield")
            screen.awaitUntil { screen.frame(); screen.button("Forward") != null }
            screen.click("Forward")
            screen.awaitUntil { nav.currentDestination!!.id == R.id.createEventFragment && screen.button("c1") != null }
        }
        assertEquals(listOf(GameMode.VIRTUAL_GOLF, "c1", HoleCount.FRONT_9), listOf(event.gameMode, event.courseId, event.holeSet))
    }

    /** Every window's views: the dialog's too. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        return global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    }

    /** The nodes of every window's Compose views. */
    private fun windowNodes(): List<SemanticsNode> = windows().flatMap { composeNodes(it) }

    private fun dayOrNull(date: LocalDate): SemanticsNode? {
        val label = date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        return windowNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { label in it.text } == true }
    }

    private fun day(date: LocalDate) = dayOrNull(date)!!

    /** The form's dates row (with its flag on, enabled) opens the date-range dialog. */
    private fun openDates(screen: ComposeScreen, today: LocalDate) {
        val row = screen.button("$today - ${today.plusDays(7)}")!!
        assertTrue(screen.enabled(row))
        screen.click(row)
        screen.awaitUntil { windowNodes().any { screen.text(it) == "OK" } }
    }

    /**
     * The dates row opens the date-range dialog: days before today can't be picked; a day picked as start and end, and OK, become the
     * form's dates, and the event the back end creates ends that day.
     */
    @Test
    fun theDatesRowPicksTheEventsDaysFromToday() {
        val today = LocalDate.now()
        val event = createdEvent("Today only") { screen, _ ->
            openDates(screen, today)
            val earlier = (1 until today.dayOfMonth).map { day(today.withDayOfMonth(it)) }
            assertTrue(earlier.none { screen.enabled(it) } && screen.enabled(day(today)))
            screen.click(day(today))
            screen.click(day(today))
            screen.click(windowNodes().first { screen.text(it) == "OK" })
            screen.awaitUntil { screen.button("$today - $today") != null }
            assertEquals(false, windowNodes().any { screen.text(it) == "OK" })
        }
        assertEquals(today, event.end.atZoneSameInstant(ZoneId.systemDefault()).toLocalDate())
    }

    /** An event lasts at most 90 days: a longer period picked in the dialog shows the form's message, and Create stays off. */
    @Test
    fun aPeriodOverNinetyDaysShowsItsMessageAndKeepsCreateOff() {
        onCreateForm { _, screen, _ ->
            val today = LocalDate.now()
            val end = today.plusDays(91)
            screen.type(0, "Long season")
            screen.click(screen.checkbox()!!)
            openDates(screen, today)
            screen.click(day(today))
            // The dialog's months list (from this January) scrolls to the end's month.
            val months = windowNodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
            months.config[SemanticsActions.ScrollToIndex].action!!.invoke((end.year - today.year) * 12 + end.monthValue - 1)
            screen.awaitUntil { windows().forEach { screen.frame(it) }; dayOrNull(end) != null }
            screen.click(day(end))
            screen.click(windowNodes().first { screen.text(it) == "OK" })
            screen.awaitUntil { screen.shows(backEnd.app.getString(R.string.create_event_too_long, 90)) }
            assertFalse(screen.enabled(screen.button("Create event")!!))
        }
    }
}
