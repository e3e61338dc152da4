package app.auth

import app.data.StandInApp
import app.data.waitFor
import androidx.lifecycle.viewModelScope
import app.assignment3.Assignment
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.type.AssignmentStatus
import coach.CoachEffect
import coach.CoachViewState
import com.dralatia.coach.model.ActivityDetails
import com.dralatia.coach.model.BackgroundActivityDefinition
import com.dralatia.coach.model.BasicActivityDefinition
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The coach's assignments: the main navigation's coach view model as the app's DI builds it, over
 * AssignmentRepository (the back end's Assignments query into the assignments table), against the
 * stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class CoachViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services: ServiceModule = standIn.services

    private fun open(): Pair<CoachViewModel, List<CoachEffect>> {
        val viewModel = SwitchingProvider<CoachViewModel>(services, null, 21).get()
        val effects = mutableListOf<CoachEffect>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        return viewModel to effects
    }

    private fun stored(): List<Assignment> = runBlocking { services.assignmentRepository().assignments.first() }

    /** A signed-in player's assignments come from the back end into the table, activities and all, and show the coach. */
    @Test
    fun aPlayersAssignmentsAreStoredAndShowTheCoach() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val (viewModel, _) = open()
        assertEquals(CoachViewState(true), waitFor { viewModel.state.value.takeIf { it.visible } })

        val assignment = stored().single()
        assertEquals("as-1", assignment.id)
        assertEquals(AssignmentStatus.InProgress, assignment.status)
        assertNull(assignment.lastViewed)
        val details = assignment.activities.map { it.details }
        assertEquals(ActivityDetails.Background(BackgroundActivityDefinition.HitNShots(20)), details[0])
        assertEquals(ActivityDetails.Basic(BasicActivityDefinition.CompleteGameNTimes("long_drive", 3)), details[1])
        val step = (details[2] as ActivityDetails.OpenFieldGame).openFieldGameDefinition.steps.single()
        assertEquals(150.0, step.requirements.single().minValue!!, 0.0)
        assertEquals(3, step.completionCriterion!!.shotsPassed)
        assertEquals(listOf(BasicActivityDefinition.CompleteAnyGameNTimes(5), BasicActivityDefinition.HitNShotsInSpecificGame("long_drive", 20),
            BasicActivityDefinition.ScorePerformanceHandicapLessThan(12.5, "assessment")), details.drop(3).map { (it as ActivityDetails.Basic).basicActivityDefinition })
    }

    /** Viewing an assignment stamps it in the table and on the back end, so a later refresh keeps the stamp. */
    @Test
    fun viewedAssignmentsAreStampedHereAndOnTheBackEnd() {
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val repository = services.assignmentRepository()
        runBlocking { repository.refresh() }

        runBlocking { repository.updateAssignments("as-1") }
        val viewed = stored().single().lastViewed
        assertNotNull(viewed)

        runBlocking { repository.refresh() }
        assertNotNull("the back end kept the stamp", stored().single().lastViewed)
    }

    /** Signed out, the refresh fails: the screen gets the error, and no coach shows. */
    @Test
    fun aFailedRefreshShowsTheErrorAndNoCoach() {
        val (viewModel, effects) = open()
        assertTrue(waitFor { effects.firstOrNull { it is ShowError } } is ShowError)
        assertEquals(CoachViewState(false), viewModel.state.value)
    }
}
