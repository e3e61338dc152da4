/*
 * Checks that sending NoneIntent to TrackedViewModel clears the saved skill level. With a
 * signed-in user it emits SkillLevelIntent, and both the server's stored user and the repository's
 * userCache lose their skill. With no user it emits an ErrorState. resetOnce builds a fresh view
 * model, subscribes to its effects before acting, and polls the main looper until the first effect
 * arrives.
 */
package app.onboarding.skilllevel

import analytics3.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.model.SkillLevelSkill
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.model.SkillLevel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import profile.StandInUser

/** Reset my skill level from the skill-level info screen: the profile's skill is cleared. */
@RunWith(RobolectricTestRunner::class)
class TrackedViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val user = StandInUser(server)
    private val effects = mutableListOf<SkillLevelAction>()

    /**
     * Returns without failing after 300 rounds of idling and 10 ms sleeps, about 3 s, leaving any
     * failure to the assertions.
     */
    private fun resetOnce() {
        val viewModel = TrackedViewModel(user.repository, AnalyticsTracker(emptyList()))
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.onAction(NoneIntent.INSTANCE)
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (effects.isNotEmpty()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aResetClearsTheSavedSkill() {
        runBlocking {
            user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow()
            // A skill is saved first so the reset has something to clear.
            user.repository.updateSkill("ann@example.com", SkillLevelSkill(SkillLevel.NOVICE, OffsetDateTime.now())).getOrThrow()
        }
        resetOnce()
        assertEquals(listOf(SkillLevelIntent.INSTANCE), effects)
        // Signing in again reads the user from the server, so this checks the stored skill rather
        // than the cache.
        assertNull(runBlocking { user.api.login(LoginRequest("ann@example.com", "secret1")) }.result!!.user.skill)
        assertNull(user.repository.userCache.skill)
    }

    @Test
    fun withoutASignedInUserTheResetFails() {
        resetOnce()
        assertTrue(effects.single() is ErrorState)
    }
}
