package app.graphql

import org.threeten.bp.Instant

import app.type.ActivityStatus
import app.type.ActivityType

/**
 * An activity of an assignment.
 *
 * @property id Identifier of the activity.
 * @property title Name of the activity.
 * @property description Description of the activity.
 * @property completedAt Time the activity was completed.
 * @property activityType Type of the activity.
 * @property status Status of the activity.
 * @property details Extra details about the activity.
*/
data class Activity2(
    val id: String,
    val title: String?,
    val description: String?,
    val completedAt: Instant?,
    val activityType: ActivityType?,
    val status: ActivityStatus?,
    val details: Details?
) {
    /**
     * Prints as Activity, not Activity2. Only id is non-null; every other field may print as null.
     */
    override fun toString(): String =
        "Activity(id=$id, title=$title, description=$description, completedAt=$completedAt, activityType=$activityType, status=$status, details=$details)"
}
