package com.dralatia.library.event.create

import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.StandInApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import stats.composeNodes
import stats.onMainScreen
import java.util.Locale

/** The create form's dates: its dates row opens the date-range dialog, from Home's create button. */
@RunWith(RobolectricTestRunner::class)
class CreateEventDatesTest {
    @get:Rule
    val backEnd = StandInApp()

    @Before
    fun flagOn() = flag(true)

    @After
    fun flagOff() = flag(false)

    private fun flag(on: Boolean) {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("create_private_event_enabled" to on))
    }

    /** The nodes of every window's Compose views: the dialog's too. */
    @Suppress("UNCHECKED_CAST")
    private fun windowNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        return (views as List<View>).flatMap { composeNodes(it) }
    }

    private fun day(date: LocalDate): SemanticsNode {
        val label = date.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        return windowNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { label in it.text } == true }
    }

    /** Days before today can't be picked; a day picked as start and end, and OK, become the form's dates. */
    @Test
    fun theDatesRowPicksTheEventsDaysFromToday() {
        backEnd.signUpWithCompleteProfile()
        backEnd.app.getSharedPreferences("MyPref", 0).edit().putString("EVENT_RANGE_ID", "r-102").commit()
        onMainScreen { host ->
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.button("Create event") != null }
            screen.click("Create event")
            screen.awaitUntil { screen.shows("New event") }
            val today = LocalDate.now()
            screen.click("$today - ${today.plusDays(7)}")
            screen.awaitUntil { windowNodes().any { screen.text(it) == "OK" } }
            val earlier = (1 until today.dayOfMonth).map { day(today.withDayOfMonth(it)) }
            assertTrue(earlier.none { screen.enabled(it) } && screen.enabled(day(today)))
            screen.click(day(today))
            screen.click(day(today))
            screen.click(windowNodes().first { screen.text(it) == "OK" })
            screen.awaitUntil { screen.button("$today - $today") != null }
            assertEquals(false, windowNodes().any { screen.text(it) == "OK" })
        }
    }
}
