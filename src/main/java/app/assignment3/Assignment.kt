package app.assignment3

import app.type.AssignmentStatus
import com.dralatia.coach.model.Activity
import org.threeten.bp.OffsetDateTime as Timestamp

/**
 * Description and the four timestamps are nullable and may each be absent.
 */
data class Assignment(
    val id: String,
    val title: String,
    val description: String?,
    val lastUpdated: Timestamp,
    val status: AssignmentStatus,
    val activities: List<Activity>,
    val lastViewed: Timestamp?,
    val completedAt: Timestamp?,
    val startTime: Timestamp?,
    val dueTime: Timestamp?
)
