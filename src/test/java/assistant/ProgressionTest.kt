package assistant

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.data.StandInApp
import app.graphql.operations.UserState
import app.profile3.ProgressionState
import app.ui7.ProgressionScreens
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stats.composeNodes
import stats.idle

/**
 * My progression (Gwen, flag is_gwen_enabled): the player profile, its host, is not in the build yet,
 * so the test takes its view model's two calls (a token, then the progression) against the stand-in
 * and shows the result in the profile's progression card.
 */
@RunWith(RobolectricTestRunner::class)
class ProgressionTest {
    @get:Rule val backEnd = StandInApp()

    @Test
    fun theProgressionCardShowsMyStepAndHowFarIntoItIAm() {
        val service = AssistantService()
        val progression = runBlocking { service.fetchContent(service.fetchToken()) }
        assertEquals("Range Regular", progression.title)
        assertEquals(UserState(3, 100, 50), progression.userState)

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ProgressionScreens.showProgressionSection(ProgressionState(progression)) }
        idle()
        val texts = composeNodes(activity.window.decorView).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
        assertTrue(texts.toString(), "Step 3" in texts && "50 / 100 points" in texts)
    }
}
