/*
 * Event asking the screen to open details for the given assignment.
 */
package app.coach

data class GoToAssignmentDetails(
    val assignmentId: String
) : OverviewEvent
