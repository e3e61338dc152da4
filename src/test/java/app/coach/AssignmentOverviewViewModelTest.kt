package app.coach

import activity.ActivityStatus
import androidx.lifecycle.viewModelScope
import app.activities.ActivityKind
import app.assignment3.Assignment
import app.data.StandInApp
import app.data.waitFor
import app.di.ServiceModule
import app.di.SwitchingProvider
import app.grouping.AssignmentGroupsFlow
import app.tagging.ProTaggedHolder
import app.type.AssignmentStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.OffsetDateTime

/**
 * The rules under the coach's assignment overview (its page: AssignmentOverviewFragmentTest): its
 * view model as the app's DI builds it, over AssignmentRepository, against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class AssignmentOverviewViewModelTest {
    @get:Rule val standIn = StandInApp()
    private val services: ServiceModule = standIn.services

    private fun open(): Pair<AssignmentOverviewViewModel, List<OverviewEvent>> {
        val viewModel = SwitchingProvider<AssignmentOverviewViewModel>(services, null, 89).get()
        val effects = mutableListOf<OverviewEvent>()
        viewModel.viewModelScope.launch { viewModel.effects.collect { effects += it } }
        return viewModel to effects
    }

    /**
     * Takes the first emission of the repository's assignments flow, which is what the table holds
     * at that moment.
     */
    private fun stored(): List<Assignment> = runBlocking { services.assignmentRepository().assignments.first() }

    /** Pulled to refresh, the overview lists the player's assignment under Active and marks it viewed here and on the back end. */
    @Test
    fun aRefreshListsThePlayersAssignmentsAndMarksThemViewed() {
        // Signing up stores the session the refresh needs; without it the refresh fails, as in the
        // next test.
        runBlocking { services.userRepository().createUser("ann@example.com", "Ann", "secret1").getOrThrow() }
        val (viewModel, _) = open()
        // Refresh fetches the player's assignments; the wait below polls the state until the
        // grouped list is non-empty.
        viewModel.onAction(OverviewActions.Refresh)

        val groups = waitFor { viewModel.state.value.assignmentGroupItems.takeIf { it.isNotEmpty() } }!!
        // single() holds the result to one section with one item: the in-progress assignment under
        // Active, with six activities.
        val (section, items) = groups.single()
        assertEquals(ActivityStatus.Active, section)
        assertEquals("Driving week", items.single().title)
        assertEquals(ActivityKind.Active, items.single().status)
        assertEquals(6, items.single().activities.size)
        // Read only after the list appears, by which point the spinner flag must already be
        // cleared.
        assertFalse(viewModel.state.value.isRefreshing)
        // Polled, since the viewed stamp may land in the table after the list is shown.
        assertNotNull(waitFor { stored().single().lastViewed })
        // A second refresh reloads from the back end, so a non-null stamp afterwards shows the
        // back end stored it too.
        runBlocking { services.assignmentRepository().refresh() }
        assertNotNull("the back end kept the stamp", stored().single().lastViewed)
    }

    /** Signed out, the refresh fails: the screen gets the error, the spinner stops and nothing is listed. */
    @Test
    fun aFailedRefreshShowsTheError() {
        // No user is created, so there is no session and the refresh fails.
        val (viewModel, effects) = open()
        viewModel.onAction(OverviewActions.Refresh)
        assertTrue(waitFor { effects.firstOrNull { it is ErrorState } } is ErrorState)
        assertFalse(viewModel.state.value.isRefreshing)
        assertTrue(viewModel.state.value.assignmentGroupItems.isEmpty())
    }

    /** Overdue assignments come first, then the active (soonest due first) and the completed ones (latest first); those still to come are not listed. */
    @Test
    fun sectionsAndAssignmentsAreOrdered() {
        // The title equals the id. due and completed are days of the month, zero-padded into fixed
        // timestamps, with completion in an earlier month than due; so due 1 sorts before due 25
        // and completed 9 after completed 2.
        fun assignment(id: String, status: AssignmentStatus, due: Int, completed: Int? = null) = Assignment(
            id, id, null, OffsetDateTime.parse("2024-03-01T09:00:00Z"), status, emptyList(), null,
            completed?.let { OffsetDateTime.parse("2024-03-%02dT09:00:00Z".format(it)) }, null,
            OffsetDateTime.parse("2024-04-%02dT09:00:00Z".format(due)),
        )
        val assignments = listOf(
            assignment("upcoming", AssignmentStatus.Upcoming, 20),
            assignment("done-early", AssignmentStatus.Completed, 10, completed = 2),
            assignment("late-due", AssignmentStatus.InProgress, 25),
            assignment("done-late", AssignmentStatus.Completed, 10, completed = 9),
            assignment("late-too", AssignmentStatus.Overdue, 3),
            assignment("late", AssignmentStatus.Overdue, 1),
            assignment("soon-due", AssignmentStatus.NotStarted, 5),
        )
        // first() takes the flow's grouped result for the fixed list.
        val groups = runBlocking { AssignmentGroupsFlow(flowOf(assignments), 2, ProTaggedHolder(Unit)).first() }
        // Traced: Overdue due 1 and 3 gives late, late-too; Active holds NotStarted and
        // InProgress, and due 5 before 25 gives soon-due, late-due; Completed on day 9 before day
        // 2 gives done-late, done-early; upcoming is in no section.
        assertEquals(
            listOf(
                ActivityStatus.Overdue to listOf("late", "late-too"),
                ActivityStatus.Active to listOf("soon-due", "late-due"),
                ActivityStatus.Completed to listOf("done-late", "done-early"),
            ),
            groups.map { (section, items) -> section to items.map { it.id } },
        )
    }
}
