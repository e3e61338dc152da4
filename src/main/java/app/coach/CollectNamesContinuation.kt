/*
 * Collects every item's name, in list order, and passes them all in one vararg call to the primary
 * repository's updateAssignments.
 */
package app.coach

import app.coroutines.AssignmentRepository
import app.tagging.ProTaggedHolder as TaggedHolder
import app.util.ActivityModel

class CollectNamesContinuation(
    val repository: TaggedHolder,
) {
    suspend fun invoke(items: List<ActivityModel>) {
        val names = items.map { it.name }.toTypedArray()
        (repository.primary as AssignmentRepository).updateAssignments(*names)
    }
}
