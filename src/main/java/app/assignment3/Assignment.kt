/*
 * Holds one assignment's data: its title, status, activities and timestamps, where the description
 * and the viewed, completed, start and due times may be null.
 */
package app.assignment3

import app.type.AssignmentStatus
import com.dralatia.coach.model.Activity
import org.threeten.bp.OffsetDateTime

data class Assignment(
    val id: String,
    val title: String,
    val description: String?,
    val lastUpdated: OffsetDateTime,
    val status: AssignmentStatus,
    val activities: List<Activity>,
    val lastViewed: OffsetDateTime?,
    val completedAt: OffsetDateTime?,
    val startTime: OffsetDateTime?,
    val dueTime: OffsetDateTime?
)
