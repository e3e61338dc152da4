/*
 * Query result holding an optional, untyped list of assignments for printing.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class AssignmentsData(
    val assignments: List<Any?>?,
) : Query.Data {
    override fun toString(): String = "Data(assignments=$assignments)"
}
