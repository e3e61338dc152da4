package app.assignment2

/**
 * One section of the overview: its title, its subtitle (the count of its assignments) and its cards.
 */
data class AssignmentsGroupData(val title: String, val subtitle: String, val assignments: List<AssignmentData>)
