package assistant

import android.view.View
import app.data.StandInApp
import com.dralatia.library.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import events.ComposeScreen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stats.idle
import stats.onMainScreen

/**
 * My progression (Gwen, flag is_gwen_enabled), from the program's start: the stats tab's player
 * profile asks the progression service (the stand-in's, 250 points in steps of 100) and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h4000dp")
class ProgressionTest {
    @get:Rule val backEnd = StandInApp()

    @After fun flagOff() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_gwen_enabled" to false)) }

    @Test
    fun theProfileShowsMyProgressionsStepAndHowFarIntoItIAm() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_gwen_enabled" to true))
        backEnd.signUpWithCompleteProfile()
        onMainScreen { host ->
            host.requireActivity().findViewById<View>(R.id.nav_stats).performClick()
            idle()
            val screen = ComposeScreen(host)
            screen.awaitUntil { screen.shows("Step 3") }
            assertTrue(screen.shows("Range Regular") && screen.shows("50 / 100 points"))
        }
    }
}
