package app.common

import coach.CoachRepository
import com.dralatia.coach.model.ActivityStatus

/**
 * What an assignment's details are built with: the coach case (3) of the R8-merged
 * app.core3.MultiTypeHolder, taken in place. [primary] is the coach's repository; [secondary]
 * ranks an assignment's activities by their state, overdue first and completed last.
 */
class MultiTypeHolder(coachRepository: CoachRepository) {
    val primary: Any = coachRepository

    val secondary: Map<ActivityStatus, Int> = mapOf(
        ActivityStatus.Overdue to 0,
        ActivityStatus.NotStarted to 1,
        ActivityStatus.InProgress to 2,
        ActivityStatus.Completed to 3,
    )
}
