package app.completeprofile2

import analytics3.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.account.ProfileField
import app.course.PermissionChecker
import app.data.StandInApp
import app.dralatia.mappers.Gender
import app.model.HandicapSkill
import app.ui5.UserConverter
import com.dralatia.library.enums.Stance
import com.dralatia.library.service.api.user.models.LoginRequest
import java.math.BigDecimal
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.OffsetDateTime
import profile.StandInUser

/** Complete my profile after sign-up: the missing fields are asked in turn and saved together. */
@RunWith(RobolectricTestRunner::class)
class CompleteProfileCoordinatorTest {
    @get:Rule val standIn = StandInApp()
    private val server = standIn.server
    private val user = StandInUser(server)
    private val effects = mutableListOf<ServiceContainer>()

    /**
     * Returns silently after 300 rounds of 10 ms, about three seconds; the assertions that follow
     * catch a condition that was never met.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * The coordinator is built after sign-up so it reads the new user's missing fields, and the
     * first effect is awaited before any action is sent.
     */
    private fun signUpAndOpen(): CompleteProfileCoordinator {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val coordinator = CompleteProfileCoordinator(
            user.repository, AnalyticsTracker(emptyList()), PermissionChecker(RuntimeEnvironment.getApplication())
        )
        coordinator.viewModelScope.launch { coordinator.effects.collect { effects += it } }
        waitFor { effects.isNotEmpty() }
        return coordinator
    }

    @Test
    fun theMissingStepsAreAskedInTurnThenSavedTogether() {
        val coordinator = signUpAndOpen()
        // A new user is missing three steps, so balls show; the first value starts at 0 and is 2
        // after the last answer.
        assertEquals(VisibleBalls(0, 3), coordinator.state.value.ballNavigationState)

        coordinator.onAction(StanceStep(Stance.LEFT))
        // Each SelectionStep moves to the named step, which the matching completion action then
        // answers before the next selection.
        coordinator.onAction(SelectionStep(Selection.SKILL))
        coordinator.onAction(AddSkillLevelCompleted(HandicapSkill(BigDecimal("12"), OffsetDateTime.now())))
        coordinator.onAction(SelectionStep(Selection.BIRTH_YEAR_AND_GENDER))
        coordinator.onAction(EditPlayerProfileCompleted("1990-05-17", Gender.FEMALE))
        // Waits for the fourth effect, the finish; the exact list is compared next.
        waitFor { effects.size == 4 }

        assertEquals(
            listOf(SetupNavGraph(Selection.STANCE), ClubSpec(Selection.SKILL),
                ClubSpec(Selection.BIRTH_YEAR_AND_GENDER), NavigationEvent.FINISHED),
            effects
        )
        assertEquals(VisibleBalls(2, 3), coordinator.state.value.ballNavigationState)
        assertEquals(OverlayState.IDLE, coordinator.state.value.overlayState)
        // Logging in again returns the user as the back end stored it, so the checks don't rest on
        // the coordinator's own state.
        val saved = UserConverter.convert(
            runBlocking { user.api.login(LoginRequest("ann@example.com", "secret1")) }.result!!.user
        )
        assertEquals(listOf(Stance.LEFT, Gender.FEMALE, "1990-05-17"), listOf(saved.stance, saved.gender, saved.birthdate))
        // compareTo ignores scale, so 12 matches a handicap stored as 12.0 or 12.00.
        assertEquals(0, BigDecimal("12").compareTo((saved.skill as HandicapSkill).handicap))
        // getProfileFields is expected to return all ProfileField values, in declaration order.
        assertEquals(ProfileField.values().toList(), user.repository.getProfileFields())
    }

    @Test
    fun withOneStepLeftNoBallsShowAndItsAnswerFinishes() {
        runBlocking { user.repository.createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        // Stance, and birth year with gender, are saved beforehand, so only the skill step is left
        // missing.
        runBlocking { user.repository.updateStance(Stance.RIGHT).getOrThrow() }
        runBlocking { user.repository.updateBirthYearAndGender(Gender.MALE, 1980).getOrThrow() }
        val coordinator = CompleteProfileCoordinator(
            user.repository, AnalyticsTracker(emptyList()), PermissionChecker(RuntimeEnvironment.getApplication())
        )
        coordinator.viewModelScope.launch { coordinator.effects.collect { effects += it } }
        waitFor { effects.isNotEmpty() }
        assertEquals(HiddenBalls, coordinator.state.value.ballNavigationState)

        coordinator.onAction(AddSkillLevelCompleted(HandicapSkill(BigDecimal("3.0"), OffsetDateTime.now())))
        waitFor { effects.size == 2 }
        // The opening effect is the skill step's nav graph, and its answer finishes at once, with
        // no selection effect between.
        assertEquals(listOf(SetupNavGraph(Selection.SKILL), NavigationEvent.FINISHED), effects)
    }

    @Test
    fun aRefusedSaveShowsTheErrorAndKeepsTheFlowOpen() {
        val coordinator = signUpAndOpen()
        coordinator.onAction(StanceStep(Stance.LEFT))
        coordinator.onAction(AddSkillLevelCompleted(HandicapSkill(BigDecimal("12.5"), OffsetDateTime.now())))
        // Waits for the two answers to be handled before stopping the server, so only the final
        // save meets a stopped server.
        waitFor { effects.size == 3 }
        server.stop()
        coordinator.onAction(EditPlayerProfileCompleted("1990-05-17", Gender.FEMALE))
        waitFor { effects.size == 4 }
        // The message lists every recorded effect if the fourth one is not the error dialog.
        assert(effects[3] is ShowErrorDialog) { effects.toString() }
        // After the failed save the overlay is back to IDLE, so the flow stays open for another
        // try.
        assertEquals(OverlayState.IDLE, coordinator.state.value.overlayState)
    }

    @Test
    fun quittingIsAskedFirst() {
        val coordinator = signUpAndOpen()
        // Asking to quit first shows the quit dialog instead of leaving.
        coordinator.onAction(ChoiceStep)
        waitFor { coordinator.state.value.overlayState == OverlayState.SHOW_QUIT_DIALOG }
        assertEquals(OverlayState.SHOW_QUIT_DIALOG, coordinator.state.value.overlayState)
        // Dismissing returns to IDLE without an effect; only confirming emits EXIT, the second
        // effect after the opening one.
        coordinator.onAction(NavigationStep.QUIT_DISMISSED)
        waitFor { coordinator.state.value.overlayState == OverlayState.IDLE }
        assertEquals(OverlayState.IDLE, coordinator.state.value.overlayState)
        coordinator.onAction(NavigationStep.QUIT_CONFIRMED)
        waitFor { effects.size == 2 }
        assertEquals(NavigationEvent.EXIT, effects[1])
    }
}
