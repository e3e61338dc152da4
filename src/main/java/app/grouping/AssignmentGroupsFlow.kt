package app.grouping

import activity.ActivityModel
import activity.ActivityStatus
import app.activities.ActivityKind
import app.assignment3.Assignment
import app.coach.AssignmentGroupUiState
import app.coach.ItemComparator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The coach's assignments as the overview lists them, for each list that [assignments] emits: the
 * grouping case of the R8-merged StateMachineCollector (2), taken in place. Assignments still to
 * come are left out; the others go to the section of their state (ActivityKind.section), each
 * section sorted by its own ItemComparator mode (overdue 0, active 1, completed 2) and the sections
 * in ItemComparator's rank. [kind] and [owner] are the overview's, as it builds the flow.
 */
class AssignmentGroupsFlow(
    private val assignments: Flow<List<Assignment>>,
    private val kind: Int,
    private val owner: Any,
) : Flow<List<AssignmentGroupUiState>> {

    override suspend fun collect(collector: FlowCollector<List<AssignmentGroupUiState>>) {
        assignments.collect { collector.emit(group(it)) }
    }

    private fun group(assignments: List<Assignment>): List<AssignmentGroupUiState> =
        assignments.map { it.toModel() }
            .filter { it.status != ActivityKind.Draft }
            .groupBy { it.status.section }
            .toList()
            .sortedWith { a, b -> ItemComparator(3).compare(a.first, b.first) }
            .map { (section, items) -> section to items.sortedWith { a, b -> order(section).compare(a, b) } }

    private fun order(section: ActivityStatus) = ItemComparator(
        when (section) {
            ActivityStatus.Overdue -> 0
            ActivityStatus.Completed -> 2
            else -> 1
        }
    )

    private fun Assignment.toModel() =
        ActivityModel(id, ActivityKind.of(status), title, description, completedAt, dueTime, activities)
}
