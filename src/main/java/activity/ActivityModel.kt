package activity

import com.dralatia.coach.model.Activity
import org.threeten.bp.OffsetDateTime

/**
 * One of the coach's assignments as the assignment overview lists it (app.activities names it so
 * too): its state as the overview shows it ([status]), its dates and its activities. The overview
 * orders its overdue and active sections by [order] (the due date, soonest first) and the completed
 * one by [weight] (the completion date, latest first): ItemComparator's modes 0, 1 and 2.
 */
data class ActivityModel(
    val id: String,
    val status: app.activities.ActivityKind,
    val title: String,
    val subtitle: String?,
    val completedDate: OffsetDateTime?,
    val dueDate: OffsetDateTime?,
    val activities: List<Activity>,
) {
    @JvmField
    val order: OffsetDateTime? = dueDate

    @JvmField
    val weight: OffsetDateTime? = completedDate
}
