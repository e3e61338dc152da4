package app.graphql

import org.threeten.bp.Instant

import app.type.AssignmentStatus

/**
 * An assignment and its activities.
 *
 * @property id Identifier of the assignment.
 * @property title Name of the assignment.
 * @property description Description of the assignment.
 * @property lastUpdated Time the assignment was last updated.
 * @property status Status of the assignment.
 * @property lastViewed Time the assignment was last viewed.
 * @property completedAt Time the assignment was completed.
 * @property startTime Start time of the assignment.
 * @property dueTime Due time of the assignment.
 * @property activities List of activities that make up the assignment.
 */
data class Assignment(
    val id: String,
    val title: String?,
    val description: String?,
    val lastUpdated: Instant,
    val status: AssignmentStatus?,
    val lastViewed: Instant?,
    val completedAt: Instant?,
    val startTime: Instant?,
    val dueTime: Instant?,
    val activities: ArrayList<Activity2>
)
