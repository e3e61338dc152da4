/*
 * Drives HandicapViewModel through onAction and records every effect and every button state it
 * emits, then checks both lists. Where a save is expected, the test also checks the skill stored
 * on the server and the one in the repository's userCache. The collectors are launched in the view
 * model's own scope before any action is sent, so no emission is missed. The work finishes
 * asynchronously, so each test polls with waitFor until the expected effect and the final button
 * state have both arrived.
 */
package app.handicap2

import analytics3.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.model.SkillLevelSkill
import com.dralatia.library.service.api.user.models.LoginRequest
import com.dralatia.library.view.model.SkillLevel
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import profile.StandInUser

/** Select my skill level: the skill-level screen saves the picked level to the profile. */
@RunWith(RobolectricTestRunner::class)
class HandicapViewModelTest {
    /**
     * The rule provides the server; StandInUser wraps that server in the repository and the REST
     * api used below.
     */
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val user = StandInUser(server)
    private val effects = mutableListOf<HandicapEffect>()
    private val states = mutableListOf<ButtonController>()

    /**
     * Each round advances the main looper by 10 ms and then sleeps 5 ms. After 300 rounds it
     * returns without failing, leaving any failure to the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(5)
        }
    }

    private fun open(): HandicapViewModel {
        val viewModel = HandicapViewModel(user.repository, AnalyticsTracker(emptyList()))
        // Collecting the state also records the initial Idle, which is why every expected state
        // list starts with Idle.
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        viewModel.viewModelScope.launch { viewModel.state.collect { states += it } }
        return viewModel
    }

    private fun level(level: SkillLevel) = SkillLevelSkill(level, OffsetDateTime.now())

    @Test
    fun aPickedLevelIsSavedToTheProfile() {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val viewModel = open()
        val advanced = level(SkillLevel.ADVANCED)
        viewModel.onAction(SkillSelected(advanced, submit = true))
        // Both conditions must hold, so the state list is complete before it is compared as a
        // whole.
        waitFor { effects.isNotEmpty() && states.last() == ButtonController.Enabled }

        assertEquals(listOf(SkillChanged(advanced)), effects)
        // A changed level passes through Loading and Saved before Enabled. The same-level case
        // below goes straight from Loading to Enabled.
        assertEquals(
            listOf(ButtonController.Idle, ButtonController.Loading, ButtonController.Saved, ButtonController.Enabled),
            states
        )
        // Logging in again reads the user back from the server, so this checks the stored value
        // and not only the cache. The level is stored as its enum name.
        val saved = runBlocking { user.api.login(LoginRequest("ann@example.com", "secret1")) }.result!!.user
        assertEquals(SkillLevel.ADVANCED.name, saved.skill!!.skillLevel)
        assertEquals(SkillLevel.ADVANCED, user.repository.userCache.skill!!.skillLevel)
    }

    @Test
    fun theSameLevelAgainSkipsTheSavedState() {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        // NOVICE is saved first so that picking NOVICE again matches the current skill.
        runBlocking { user.repository.updateSkill("ann@example.com", level(SkillLevel.NOVICE)).getOrThrow() }
        val viewModel = open()
        viewModel.onAction(SkillSelected(level(SkillLevel.NOVICE), submit = true))
        waitFor { effects.isNotEmpty() && states.last() == ButtonController.Enabled }
        assertEquals(listOf(ButtonController.Idle, ButtonController.Loading, ButtonController.Enabled), states)
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndFreesTheButton() {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val viewModel = open()
        // The server is stopped after the view model is built, so only the save call fails.
        server.stop()
        viewModel.onAction(SkillSelected(level(SkillLevel.ELITE), submit = true))
        waitFor { effects.isNotEmpty() && states.last() == ButtonController.Enabled }
        assertTrue(effects.single() is UpdateSkillError)
        assertEquals(ButtonController.Enabled, states.last())
    }

    @Test
    fun duringOnboardingThePickIsPassedOnUnsavedAndTheButtonFollowsTheSelection() {
        // No user is created in this test, so there is no profile a pick could be saved to.
        val viewModel = open()
        val novice = level(SkillLevel.NOVICE)
        // SelectSkillLevel only enables the button. The later SkillSelected with submit = false
        // emits SkillChanged without saving, which the null userCache.skill at the end confirms.
        viewModel.onAction(SelectSkillLevel(novice))
        waitFor { states.last() == ButtonController.Enabled }
        viewModel.onAction(SkillSelected(novice, submit = false))
        viewModel.onAction(GoToNextStepWithLevel(novice))
        viewModel.onAction(RefreshSkill)
        waitFor { effects.size == 2 && states.last() == ButtonController.Disabled }
        assertEquals(listOf(SkillChanged(novice), NavigateToNextStep(novice)), effects)
        assertEquals(null, user.repository.userCache.skill)
    }
}
