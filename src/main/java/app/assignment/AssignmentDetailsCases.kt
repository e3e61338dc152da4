package app.assignment

import app.assignment3.Assignment
import app.common.MultiTypeHolder
import com.dralatia.coach.model.ActivityStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/*
 * An assignment's details: the view model's cases of the R8-merged SuspendCallWrapper (1, then 0)
 * and StateMachineCollector (1, 0), taken in place, and the actions and effects of its page.
 */

/** What the user does on an assignment's details: leave, open the coach's page, practise it again. */
enum class AssignmentDetailsEvent : DialogActionType {
    BackClicked,
    OpenMapClicked,
    PracticeAgainClicked,
}

/** What the details ask of their page: leave it, open the coach's page, go and practise. */
enum class AssignmentDetailsEffect : ScreenAction {
    NavigateBack,
    OpenMap,
    PracticeAgain,
}

/**
 * Kind 1: the assignment with the activities it still shows, those to come left out and the
 * others in the rank [holder] gives their state (SortComparator 0: a state it doesn't rank first).
 */
@Suppress("FunctionName")
fun SuspendCallWrapper(rows: Flow<Assignment?>, kind: Int, holder: MultiTypeHolder): Flow<Assignment?> =
    rows.map { assignment ->
        assignment?.copy(
            activities = assignment.activities
                .filter { it.status != ActivityStatus.Upcoming }
                .sortedWith { a, b -> compareValues(holder.secondary[a.status], holder.secondary[b.status]) },
        )
    }

/** Kind 0: the details' state, once the assignment is there, with the user's units read then. */
@Suppress("FunctionName")
fun SuspendCallWrapper(rows: Flow<Assignment?>, kind: Int, viewModel: AssignmentDetailsViewModel): Flow<AssignmentDetailsState> =
    rows.filterNotNull().map {
        AssignmentDetailsState(it, viewModel.repository.getDistanceType(), viewModel.repository.getSpeedUnit())
    }
