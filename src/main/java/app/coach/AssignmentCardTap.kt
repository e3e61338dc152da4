/*
 * Tap on one assignment card, carrying the id of the tapped assignment.
 */
package app.coach

data class AssignmentCardTap(
    val assignmentId: String
) : OverviewAction
