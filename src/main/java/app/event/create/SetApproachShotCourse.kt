/*
 * Interaction carrying the course id chosen for approach shot events.
 */
package app.event.create

data class SetApproachShotCourse(val courseId: String) : CreateEventInteraction
