package app.graphql

/**
 * Both the list and each element may be null; elements are untyped.
 */
data class AssignmentsData(
    val assignments: List<Any?>?,
) : m4.r_2 {
    override fun toString(): String = "Data(assignments=$assignments)"
}
