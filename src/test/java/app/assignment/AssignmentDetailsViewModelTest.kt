package app.assignment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.StandInApp
import app.data.waitFor
import app.di.ComponentHolder
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.di.ViewModelComponentImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules under one of the coach's assignments in detail (its page:
 * AssignmentOverviewFragmentTest): its view model as the app's DI builds it for the details'
 * navigation argument, over the assignments the stand-in back end gave.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentDetailsViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services: ServiceModule = standIn.services

    private fun open(args: Map<String, Any?>): AssignmentDetailsViewModel =
        SwitchingProvider<AssignmentDetailsViewModel>(services, ViewModelComponentImpl(services, ComponentHolder(services), SavedStateHandle(args)), 90).get()

    /** The assignment shows with its activities in the coach's order (not started before under way, then completed), and practising it again leads on. */
    @Test
    fun anAssignmentShowsItsActivitiesAndLeadsToPractice() {
        runBlocking {
            services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow()
            services.assignmentRepository().refresh()
        }
        val viewModel = open(mapOf("assignmentId" to "as-1"))
        val effects = mutableListOf<ScreenAction>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }

        val assignment = waitFor { viewModel.state.value.assignment }!!
        assertEquals("Driving week", assignment.title)
        assertEquals(listOf("ac-2", "ac-3", "ac-5", "ac-6", "ac-1", "ac-4"), assignment.activities.map { it.id })

        viewModel.onAction(AssignmentDetailsEvent.PracticeAgainClicked)
        assertEquals(AssignmentDetailsEffect.PracticeAgain, waitFor { effects.firstOrNull() })
    }

    /** The details can't be built without the assignment's id. */
    @Test
    fun anAssignmentIdIsRequired() {
        assertThrows(IllegalArgumentException::class.java) { open(emptyMap()) }
        assertThrows(IllegalArgumentException::class.java) { open(mapOf("assignmentId" to null)) }
    }
}
