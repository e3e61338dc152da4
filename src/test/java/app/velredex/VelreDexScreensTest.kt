/*
 * Renders VelreDexContent in a Robolectric ComponentActivity and reads back the text of every
 * semantics node. The VelreDexState is held in a mutableStateOf, so one composition can be swapped
 * through several setups. texts sets the state, lets recomposition run through idle, then flattens
 * each node's Text entries in tree order, so the assertions can pick out texts by position.
 */
package app.velredex

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dralatia.mappers.HoleCount
import app.gamemode.ClosestToPin
import app.gamemode.CourseDescription
import app.gamemode.TaldaBex
import app.model.Tee
import com.dralatia.library.enums.GameMode
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.feature.event.domain.models.LeaderboardGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stats.composeNodes
import stats.idle

/** The game setup's content: the configuration as text, and the tees with their categories, the warning, or nothing. */
@RunWith(RobolectricTestRunner::class)
class VelreDexScreensTest {
    @Test
    fun theConfigurationAndTheTeesShowByWhatTheSetupHolds() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Because the state is a mutableStateOf, each assignment inside texts recomposes the same
        // content; no new activity is needed.
        val state = mutableStateOf(VelreDexState(null, null, null, null))
        activity.setContent { VelreDexContent(state.value) }
        fun texts(setup: VelreDexState): List<String> {
            state.value = setup
            idle()
            return composeNodes(activity.window.decorView).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        }
        val virtualGolf = CourseDescription("Lakeside Links", TaldaBex(HoleCount.BACK_9))
        val forward = Tee("Forward", "#D32F2F", "t2")
        val category = LeaderboardCategory("k1", "Men", LeaderboardGender.MALE, null, null, true, "t2")
        val tees = texts(VelreDexState(null, virtualGolf, null, mapOf(forward to listOf(category))))
        assertEquals(listOf("Course", "Lakeside Links", "Holes", "Back 9", "Tees"), tees.take(5))
        // drop(6) skips the five texts checked above plus the sixth, leaving the tee name and then
        // the category rendered through its toString.
        assertEquals(listOf("Forward", category.toString()), tees.drop(6))
        // No tee of the categories on the course: the warning; no course: neither tees nor warning.
        assertEquals("The leaderboard categories have no tees on this course.", texts(VelreDexState(null, virtualGolf, null, emptyMap())).last())
        assertTrue(texts(VelreDexState(null, null, "Play fair", mapOf(forward to listOf(category)))).none { it == "Tees" || it == "Forward" })
        // Index 3 is the value that follows the second label; for a ClosestToPin setup with 7 and
        // "135" it reads 7 (135).
        assertEquals("7 (135)", texts(VelreDexState(null, CourseDescription("Lakeside Links", ClosestToPin(7, "135", null)), null, null))[3])
    }
}
