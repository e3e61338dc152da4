package app.assignment2

/**
 * assignments is a mutable ArrayList, so holders can add to it after construction.
 */
data class AssignmentsGroupData(val title: String, val value: String, val assignments: ArrayList<AssignmentData>)
